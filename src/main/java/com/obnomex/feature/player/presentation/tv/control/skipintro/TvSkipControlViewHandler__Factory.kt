/*
 * Creates a TvSkipControlViewHandler for Toothpick by resolving its single
 * ReplayControlResourceManager dependency from the given scope. The scope is used exactly as
 * passed. All annotation flags are false, so every call yields a new handler rather than a shared
 * one.
 */
package com.obnomex.feature.player.presentation.tv.control.skipintro

import toothpick.Factory
import toothpick.Scope

class TvSkipControlViewHandler__Factory : Factory<com.obnomex.feature.player.presentation.tv.control.skipintro.TvSkipControlViewHandler> {
    override fun createInstance(scope: toothpick.Scope): com.obnomex.feature.player.presentation.tv.control.skipintro.TvSkipControlViewHandler {
        val targetScope: Scope = getTargetScope(scope)
        // The scope's binding for this type must be the Android implementation, because the
        // handler casts it to that class whenever it shows the skip button.
        val param1: replaycontrol.ReplayControlResourceManager = targetScope.getInstance(replaycontrol.ReplayControlResourceManager::class.java)
        return TvSkipControlViewHandler(
            param1,
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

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
