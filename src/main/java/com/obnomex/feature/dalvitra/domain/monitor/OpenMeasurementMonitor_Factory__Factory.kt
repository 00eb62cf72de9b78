/*
 * Lets a Toothpick scope build OpenMeasurementMonitor.Factory. createInstance asks the target
 * scope, which is the given scope itself, for the config, Context and AdTracker and passes them to
 * the constructor in that order. The flags report no scope, singleton or releasable annotation,
 * and each createInstance call builds a new Factory.
 */
package com.obnomex.feature.dalvitra.domain.monitor

import toothpick.Factory
import toothpick.Scope

class `OpenMeasurementMonitor$Factory__Factory` : Factory<OpenMeasurementMonitor.Factory> {
  override fun createInstance(scope: Scope): OpenMeasurementMonitor.Factory {
    // Every lookup goes through this scope, so the three dependencies must be bound in it or
    // reachable from it.
    val targetScope = getTargetScope(scope)
    return com.obnomex.feature.dalvitra.domain.monitor.OpenMeasurementMonitor.Factory(
        targetScope.getInstance(com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig::class.java),
        targetScope.getInstance(android.content.Context::class.java),
        targetScope.getInstance(app.dalvitra.tracker.AdTracker::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
