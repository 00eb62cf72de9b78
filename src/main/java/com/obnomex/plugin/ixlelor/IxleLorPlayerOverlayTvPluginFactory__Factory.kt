/*
 * Builds IxleLorPlayerOverlayTvPluginFactory for Toothpick from four dependencies looked up in a
 * scope. getTargetScope hands back the scope it receives, so createInstance resolves each
 * dependency from it. All annotation flags report false.
 */
package com.obnomex.plugin.ixlelor

import android.content.Context
import callbacks.PlayerOverlayTaggingPlan
import com.obnomex.utils.logging.StackTraceTaggingPlan
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class IxleLorPlayerOverlayTvPluginFactory__Factory : Factory<IxleLorPlayerOverlayTvPluginFactory> {

    override fun createInstance(scope: Scope): IxleLorPlayerOverlayTvPluginFactory {
        val targetScope = getTargetScope(scope)
        // Lookups follow constructor order. A cast throws if a binding resolves to an incompatible
        // type.
        val param1 = targetScope.getInstance(Context::class.java) as Context
        val param2 = targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig
        val param3 = targetScope.getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan
        val param4 = targetScope.getInstance(PlayerOverlayTaggingPlan::class.java) as PlayerOverlayTaggingPlan
        return IxleLorPlayerOverlayTvPluginFactory(param1, param2, param3, param4)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All five flags return false, so no scope, singleton or releasable marking is declared.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

}
