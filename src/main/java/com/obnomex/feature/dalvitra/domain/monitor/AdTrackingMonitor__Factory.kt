/*
 * Toothpick factory that builds an AdTrackingMonitor from the given scope, resolving its Context,
 * AdTracker and GetDeviceVolumeUseCase in constructor order. getTargetScope returns the scope it
 * was given, and every annotation flag reports false, so this factory marks the instance neither
 * as a singleton nor as bound to a scope.
 */
package com.obnomex.feature.dalvitra.domain.monitor

import toothpick.Factory
import toothpick.Scope

class AdTrackingMonitor__Factory : Factory<com.obnomex.feature.dalvitra.domain.monitor.AdTrackingMonitor> {
  override fun createInstance(scope: Scope): com.obnomex.feature.dalvitra.domain.monitor.AdTrackingMonitor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java)
    val param2 = targetScope.getInstance(app.dalvitra.tracker.AdTracker::class.java)
    val param3 = targetScope.getInstance(com.obnomex.feature.player.domain.mediaplayer.usecase.GetDeviceVolumeUseCase::class.java)
    // The arguments are passed in the same order as the constructor declares them.
    return com.obnomex.feature.dalvitra.domain.monitor.AdTrackingMonitor(param1, param2, param3)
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
