/*
 * Toothpick factory that builds an AdsLoaderMonitorManager.Factory by resolving, from the given
 * scope, the AdTrackingMonitor and the factories for the open measurement, player analytics and
 * tagging plan monitors. Resolution uses the scope passed in unchanged, and every annotation flag
 * reports false.
 */
package com.obnomex.feature.dalvitra.domain.monitor

import toothpick.Factory
import toothpick.Scope

class `AdsLoaderMonitorManager$Factory__Factory` : Factory<com.obnomex.feature.dalvitra.domain.monitor.AdsLoaderMonitorManager.Factory> {
  override fun createInstance(scope: Scope): com.obnomex.feature.dalvitra.domain.monitor.AdsLoaderMonitorManager.Factory {
    val targetScope = getTargetScope(scope)
    // The AdTrackingMonitor is resolved once here, so one Factory built by this call hands that
    // same monitor to every manager it creates.
    val param1 = targetScope.getInstance(com.obnomex.feature.dalvitra.domain.monitor.AdTrackingMonitor::class.java)
    val param2 = targetScope.getInstance(com.obnomex.feature.dalvitra.domain.monitor.OpenMeasurementMonitor.Factory::class.java)
    val param3 = targetScope.getInstance(com.obnomex.feature.dalvitra.domain.monitor.PlayerAnalyticsMonitor.Factory::class.java)
    val param4 = targetScope.getInstance(com.obnomex.feature.dalvitra.domain.monitor.TaggingPlanMonitor.Factory::class.java)
    // The four arguments follow the constructor's order.
    return com.obnomex.feature.dalvitra.domain.monitor.AdsLoaderMonitorManager.Factory(param1, param2, param3, param4)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
