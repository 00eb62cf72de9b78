/*
 * Toothpick factory that creates UpdateIsAllowDownloadOnAllNetworksUseCase from a
 * DeviceSettingsPreferencesRepository resolved in the supplied scope.
 */
package com.obnomex.feature.player.domain.settings.usecase

import settings.DeviceSettingsPreferencesRepository
import toothpick.Factory
import toothpick.Scope

public class UpdateIsAllowDownloadOnAllNetworksUseCase__Factory : Factory<UpdateIsAllowDownloadOnAllNetworksUseCase> {
    public override fun createInstance(scope: Scope): UpdateIsAllowDownloadOnAllNetworksUseCase {
        // getTargetScope returns its argument, so the repository is fetched from the same scope
        // that asked for the use case.
        val targetScope = getTargetScope(scope)
        val parentImpl0 = targetScope.getInstance(DeviceSettingsPreferencesRepository::class.java) as DeviceSettingsPreferencesRepository
        return UpdateIsAllowDownloadOnAllNetworksUseCase(parentImpl0)
    }

    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Every annotation query returns false, leaving the class unscoped with no singleton or
     * releasable handling.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
