package com.obnomex.feature.player.presentation.control

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for VideoControlViewHandler (its @Inject constructor takes nothing); nothing is cached or
 * scoped, so each request builds a new handler.
 */
class VideoControlViewHandler__Factory : Factory<VideoControlViewHandler> {
    override fun createInstance(scope: Scope): VideoControlViewHandler = VideoControlViewHandler()

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false
}
