/*
 * Toothpick factory building UpdateIsLimitWidevineToL3UseCase with a
 * DeviceSettingsPreferencesRepository obtained from the scope it is given.
 */
package com.obnomex.feature.player.domain.settings.usecase

import settings.DeviceSettingsPreferencesRepository
import toothpick.Factory
import toothpick.Scope

public class UpdateIsLimitWidevineToL3UseCase__Factory : Factory<UpdateIsLimitWidevineToL3UseCase> {
    public override fun createInstance(scope: Scope): UpdateIsLimitWidevineToL3UseCase {
        val targetScope = getTargetScope(scope)
        val parentImpl0 = targetScope.getInstance(DeviceSettingsPreferencesRepository::class.java) as DeviceSettingsPreferencesRepository
        return UpdateIsLimitWidevineToL3UseCase(parentImpl0)
    }

    /**
     * The target scope is simply the incoming one; no parent or child scope is chosen.
     */
    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * These five flags all return false, so the class is handled as unscoped, neither singleton
     * nor releasable.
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
