/*
 * Lets Toothpick assemble LivePlayingControlViewHandler from a VideoControlViewHandler and a
 * ProgressControlHandler looked up in the requesting scope.
 */
package com.obnomex.feature.player.presentation.control.live

import com.obnomex.feature.player.presentation.control.ProgressControlHandler
import com.obnomex.feature.player.presentation.control.VideoControlViewHandler
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for LivePlayingControlViewHandler. It resolves both dependencies from the
 * given scope in constructor order; nothing is cached or scoped.
 */
class LivePlayingControlViewHandler__Factory : Factory<LivePlayingControlViewHandler> {
    override fun createInstance(scope: Scope): LivePlayingControlViewHandler {
        val targetScope = getTargetScope(scope)
        // Through the generated factories of these two handlers, whose flags are all false, each
        // lookup builds a new handler rather than reusing an existing one.
        val param1 = targetScope.getInstance(VideoControlViewHandler::class.java) as VideoControlViewHandler
        val param2 = targetScope.getInstance(ProgressControlHandler::class.java) as ProgressControlHandler
        return LivePlayingControlViewHandler(param1, param2)
    }

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    /**
     * Returning the caller's scope means both handlers come from the same scope that asked for the
     * live handler.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false
}
