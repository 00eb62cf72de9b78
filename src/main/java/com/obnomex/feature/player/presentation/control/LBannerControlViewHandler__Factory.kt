/*
 * Toothpick factory that builds a new LBannerControlViewHandler on each call through its
 * no-argument constructor, with no scope lookups. Every annotation query returns false and the
 * passed scope is the target.
 */
package com.obnomex.feature.player.presentation.control

import toothpick.Factory
import toothpick.Scope

class LBannerControlViewHandler__Factory : Factory<LBannerControlViewHandler> {

    override fun createInstance(scope: Scope): LBannerControlViewHandler {
        return LBannerControlViewHandler()
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasScopeAnnotation() = false

}
