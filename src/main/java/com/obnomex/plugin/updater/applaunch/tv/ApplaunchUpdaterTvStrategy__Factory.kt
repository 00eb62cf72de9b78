/*
 * Builds ApplaunchUpdaterTvStrategy for Toothpick by pulling its two dependencies from the scope
 * it is given. getTargetScope returns that scope unchanged. Every annotation flag reports false,
 * so the type carries no scope, singleton or releasable marking.
 */
package com.obnomex.plugin.updater.applaunch.tv

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ApplaunchUpdaterTvStrategy__Factory : Factory<ApplaunchUpdaterTvStrategy> {
    override fun createInstance(scope: Scope): ApplaunchUpdaterTvStrategy {
        val parentScope = getTargetScope(scope)
        // The arguments must stay in constructor order: the resource provider first, then the use
        // case.
        return com.obnomex.plugin.updater.applaunch.tv.ApplaunchUpdaterTvStrategy(
            parentScope.getInstance(com.obnomex.plugin.updater.applaunch.domain.ApplaunchUpdaterResourceProvider::class.java),
            parentScope.getInstance(com.obnomex.plugin.updater.applaunch.domain.usecase.GetApplaunchUpdateAvailabilityUseCase::class.java))
    }
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
