/*
 * Toothpick factory for YospaceDaiPluginFactory. createInstance resolves the context,
 * open-measurement config and ad tagging plan from the given scope and passes them in constructor
 * order. No scope, singleton or releasable annotation is reported, so every call yields a fresh
 * instance.
 */
package com.obnomex.plugin.yospace

import android.content.Context
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig
import toothpick.Factory
import toothpick.Scope

class YospaceDaiPluginFactory__Factory : Factory<YospaceDaiPluginFactory> {
    override fun createInstance(scope: Scope): YospaceDaiPluginFactory {
        val targetScope = getTargetScope(scope)
        // The target scope is the incoming scope unchanged, so lookups start there.
        val parentScope = targetScope
        return YospaceDaiPluginFactory(
                parentScope.getInstance(Context::class.java),
                parentScope.getInstance(OpenMeasurementConfig::class.java) /* openMeasurementConfig */,
                parentScope.getInstance(PlayerAdTaggingPlan::class.java) /* adTaggingPlan */
        )
    }

    /**
     * Binds nothing to a specific annotated scope.
     */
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
