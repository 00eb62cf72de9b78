/*
 * Creates ReplayPlayingControlViewHandler instances for Toothpick. createInstance resolves the six
 * control handlers from the requesting scope and passes them positionally in constructor order.
 * All annotation flags return false, leaving the binding unscoped: every request builds a new
 * handler and resolves its dependencies again.
 */
package com.obnomex.feature.player.presentation.control.replay

import com.obnomex.feature.player.presentation.control.ContentAdvisoryViewHandler
import com.obnomex.feature.player.presentation.control.LBannerControlViewHandler
import com.obnomex.feature.player.presentation.control.PersistentIconsHandler
import com.obnomex.feature.player.presentation.control.ProgressControlHandler
import com.obnomex.feature.player.presentation.control.VideoControlViewHandler
import skipcontrol.SkipControlViewHandler
import toothpick.Factory
import toothpick.Scope

class ReplayPlayingControlViewHandler__Factory : Factory<ReplayPlayingControlViewHandler> {
    override fun createInstance(scope: Scope): ReplayPlayingControlViewHandler {
        // getTargetScope returns the given scope, so each handler comes from the injecting scope
        // or its parents.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(VideoControlViewHandler::class.java) as VideoControlViewHandler
        val param2 = targetScope.getInstance(ProgressControlHandler::class.java) as ProgressControlHandler
        val param3 = targetScope.getInstance(SkipControlViewHandler::class.java) as SkipControlViewHandler
        val param4 = targetScope.getInstance(PersistentIconsHandler::class.java) as PersistentIconsHandler
        val param5 = targetScope.getInstance(ContentAdvisoryViewHandler::class.java) as ContentAdvisoryViewHandler
        val param6 = targetScope.getInstance(LBannerControlViewHandler::class.java) as LBannerControlViewHandler
        return ReplayPlayingControlViewHandler(param1, param2, param3, param4, param5, param6)
    }

    /**
     * With no singleton or scope annotation, Toothpick neither caches the result nor ties it to a
     * particular scope.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
}
