/*
 * Builds a WatchNextReporterFactory for Toothpick from four dependencies resolved in the caller's
 * scope: the player config and the add, delete and program-lookup watch-next use cases.
 * getTargetScope returns its argument, so resolution never moves to another scope. Every
 * annotation flag is false, so Toothpick keeps no result and each request gets a new factory.
 */
package com.obnomex.feature.player.presentation.tv.watchnext

import toothpick.Factory
import toothpick.Scope

class WatchNextReporterFactory__Factory : Factory<com.obnomex.feature.player.presentation.tv.watchnext.WatchNextReporterFactory> {
    override fun createInstance(scope: toothpick.Scope): com.obnomex.feature.player.presentation.tv.watchnext.WatchNextReporterFactory {
        val targetScope: Scope = getTargetScope(scope)
        val param1: com.obnomex.feature.player.domain.config.PlayerConfig = targetScope.getInstance(com.obnomex.feature.player.domain.config.PlayerConfig::class.java)
        val param2: com.obnomex.component.watchnext.domain.usecase.AddToWatchNextUseCase = targetScope.getInstance(com.obnomex.component.watchnext.domain.usecase.AddToWatchNextUseCase::class.java)
        val param3: com.obnomex.component.watchnext.domain.usecase.DeleteFromWatchNextUseCase = targetScope.getInstance(com.obnomex.component.watchnext.domain.usecase.DeleteFromWatchNextUseCase::class.java)
        val param4: com.obnomex.component.watchnext.domain.usecase.GetWatchNextProgramFromInternalProviderIdUseCase = targetScope.getInstance(com.obnomex.component.watchnext.domain.usecase.GetWatchNextProgramFromInternalProviderIdUseCase::class.java)
        // Arguments go in constructor order, and any change to the constructor's parameter list
        // has to be mirrored in the lookups above.
        return WatchNextReporterFactory(
            param1, param2, param3, param4,
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    /**
     * This flag and hasSingletonAnnotation both being false means no WatchNextReporterFactory is
     * retained between lookups.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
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
}
