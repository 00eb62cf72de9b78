/*
 * Toothpick factory that builds a new TvAdControl on each createInstance call, resolving its
 * handler factory and tagging plan from the given scope. The target scope is the scope passed in,
 * and every annotation flag returns false, so the instance is neither scoped, singleton nor
 * releasable.
 */
package com.obnomex.feature.player.presentation.tv.control.ad

import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.feature.player.presentation.control.ad.AdPlayingControlViewHandler
import toothpick.Factory
import toothpick.Scope

class TvAdControl__Factory : Factory<TvAdControl> {

    override fun createInstance(scope: Scope): TvAdControl {
        val targetScope = getTargetScope(scope)
        val factory = targetScope.getInstance(AdPlayingControlViewHandler.Factory::class.java) as AdPlayingControlViewHandler.Factory
        val adTaggingPlan = targetScope.getInstance(PlayerAdTaggingPlan::class.java) as PlayerAdTaggingPlan
        return TvAdControl(factory, adTaggingPlan)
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
