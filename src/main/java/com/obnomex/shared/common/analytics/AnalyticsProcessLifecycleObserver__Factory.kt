/*
 * Creates AnalyticsProcessLifecycleObserver for Toothpick, fetching its StartupTaggingPlan from
 * the given scope, which is used unchanged as the target. All annotation flags answer false, so
 * each createInstance call yields a new observer that starts with firstStart true.
 */
package com.obnomex.shared.common.analytics

import startup.StartupTaggingPlan

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class AnalyticsProcessLifecycleObserver__Factory : Factory<AnalyticsProcessLifecycleObserver> {
    override fun createInstance(scope: Scope): AnalyticsProcessLifecycleObserver{
        return AnalyticsProcessLifecycleObserver(getTargetScope(scope).getInstance(StartupTaggingPlan::class.java))
    }
    override fun getTargetScope(scope: Scope): Scope {
        return scope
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
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
