/*
 * Toothpick factory that builds AdPauseControlViewHandler.Factory. It resolves the four
 * dependencies from the given scope and returns a new instance on every call. All annotation
 * queries return false and the target scope is the one passed in, so no scope, singleton or
 * releasable binding is declared.
 */
package com.obnomex.feature.player.presentation.control

import android.content.Context
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.feature.player.presentation.control.ad.AdPlayingControlViewHandler
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class `AdPauseControlViewHandler$Factory__Factory` : Factory<AdPauseControlViewHandler.Factory> {

    override fun createInstance(scope: Scope): AdPauseControlViewHandler.Factory {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(Context::class.java) as Context
        val param2 = targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig
        val param3 = targetScope.getInstance(AdPlayingControlViewHandler.Factory::class.java) as AdPlayingControlViewHandler.Factory
        val param4 = targetScope.getInstance(PlayerAdTaggingPlan::class.java) as PlayerAdTaggingPlan
        // Arguments must keep the constructor order: context, config, handler factory, tagging
        // plan.
        return AdPauseControlViewHandler.Factory(param1, param2, param3, param4)
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasScopeAnnotation() = false
}
