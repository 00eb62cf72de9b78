/*
 * Toothpick factory that builds TaggingPlanMonitor.Factory from the PlayerAdTaggingPlan resolved
 * in the scope it is given. No scope or singleton flag is set, so each request gets a new factory.
 */
package com.obnomex.feature.dalvitra.domain.monitor

import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import toothpick.Factory
import toothpick.Scope

class `TaggingPlanMonitor$Factory__Factory` : Factory<TaggingPlanMonitor.Factory> {
    override fun createInstance(scope: Scope): TaggingPlanMonitor.Factory {
        return TaggingPlanMonitor.Factory(getTargetScope(scope).getInstance(PlayerAdTaggingPlan::class.java))
    }

    /**
     * Dependencies are resolved in the caller's own scope rather than in a scope chosen by
     * annotation.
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
