/*
 * Toothpick factory that builds a new TrackControlViewHandler on every createInstance call. It
 * resolves the use case and the dispatcher provider from the requesting scope.
 */
package com.obnomex.feature.player.presentation.control

import com.obnomex.feature.player.domain.track.usecase.SaveTrackPreferencesUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassNaming")
class TrackControlViewHandler__Factory : Factory<TrackControlViewHandler> {
    override fun createInstance(scope: Scope): TrackControlViewHandler {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(SaveTrackPreferencesUseCase::class.java) as SaveTrackPreferencesUseCase
        val param2 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        return TrackControlViewHandler(param1, param2)
    }

    /**
     * No target scope is chosen, so the lookups use the scope passed in.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This and the four flags below all return false, so no instance is cached or tied to a scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

}
