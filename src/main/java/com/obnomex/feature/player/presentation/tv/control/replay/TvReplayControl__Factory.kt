/*
 * Builds a TvReplayControl for Toothpick by resolving each of its eleven constructor dependencies
 * from the scope it is given and passing them on in the same order. getTargetScope returns that
 * scope unchanged, so every lookup resolves against the caller's scope. All five annotation flags
 * report false, so Toothpick keeps no instance and each request gets a new, unscoped control.
 */
package com.obnomex.feature.player.presentation.tv.control.replay

import toothpick.Factory
import toothpick.Scope

class TvReplayControl__Factory : Factory<com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl> {
    override fun createInstance(scope: toothpick.Scope): com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl {
        val targetScope: Scope = getTargetScope(scope)
        // The Scope type is itself looked up here and handed to the control as its first argument.
        val param1: Scope = targetScope.getInstance(toothpick.Scope::class.java)
        val param2: com.obnomex.feature.player.domain.config.PlayerConfig = targetScope.getInstance(com.obnomex.feature.player.domain.config.PlayerConfig::class.java)
        val param3: callbacks.TrackingListener = targetScope.getInstance(callbacks.TrackingListener::class.java)
        val param4: replaycontrol.ReplayControlResourceManager = targetScope.getInstance(replaycontrol.ReplayControlResourceManager::class.java)
        val param5: com.obnomex.feature.player.presentation.control.replay.ReplayPlayingControlViewHandler = targetScope.getInstance(com.obnomex.feature.player.presentation.control.replay.ReplayPlayingControlViewHandler::class.java)
        val param6: com.obnomex.feature.player.presentation.control.TrackControlViewHandler = targetScope.getInstance(com.obnomex.feature.player.presentation.control.TrackControlViewHandler::class.java)
        val param7: com.obnomex.feature.player.presentation.control.AdPauseControlViewHandler.Factory = targetScope.getInstance(com.obnomex.feature.player.presentation.control.AdPauseControlViewHandler.Factory::class.java)
        val param8: app.navigation2.NavigationContextProvider = targetScope.getInstance(app.navigation2.NavigationContextProvider::class.java)
        val param9: com.obnomex.component.navigation.presentation.NavigationRequestLauncher = targetScope.getInstance(com.obnomex.component.navigation.presentation.NavigationRequestLauncher::class.java)
        val param10: app.player.track.TrackChooserMediator = targetScope.getInstance(app.player.track.TrackChooserMediator::class.java)
        val param11: layoutcache.LayoutCacheSupplier = targetScope.getInstance(layoutcache.LayoutCacheSupplier::class.java)
        // Arguments are positional and must match the TvReplayControl constructor. If that
        // constructor gains, drops or reorders a parameter, the lookups above must change with it
        // or this call no longer compiles.
        return TvReplayControl(
            param1, param2, param3, param4, param5,
            param6, param7, param8, param9, param10, param11,
        )
    }

    /**
     * Returning the incoming scope means dependencies come from wherever the injection is
     * requested, not from a fixed named scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    /**
     * This flag and hasSingletonAnnotation both being false is what makes each createInstance call
     * build a separate TvReplayControl.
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
