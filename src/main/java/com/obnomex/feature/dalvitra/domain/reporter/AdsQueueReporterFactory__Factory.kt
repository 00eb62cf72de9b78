/*
 * Toothpick factory that constructs AdsQueueReporterFactory from an OpenMeasurementConfig and a
 * PlayerAdTaggingPlan resolved in the given scope. No scope or singleton flag is set, so a new
 * instance is created on every request.
 */
package com.obnomex.feature.dalvitra.domain.reporter

import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig
import toothpick.Factory
import toothpick.Scope

class AdsQueueReporterFactory__Factory : Factory<AdsQueueReporterFactory> {
    override fun createInstance(scope: Scope): AdsQueueReporterFactory {
        val targetScope = getTargetScope(scope)
        return AdsQueueReporterFactory(targetScope.getInstance(OpenMeasurementConfig::class.java), targetScope.getInstance(PlayerAdTaggingPlan::class.java))
    }

    /**
     * Returning the given scope means both dependencies come from the caller's scope and its
     * parents.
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
