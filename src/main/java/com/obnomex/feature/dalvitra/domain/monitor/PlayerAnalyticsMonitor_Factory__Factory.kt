/*
 * Lets a Toothpick scope build PlayerAnalyticsMonitor.Factory. That class needs nothing from the
 * scope, so createInstance ignores it and returns a new instance on each call. getTargetScope
 * returns the given scope, and every annotation flag is false.
 */
package com.obnomex.feature.dalvitra.domain.monitor

import toothpick.Factory
import toothpick.Scope

class `PlayerAnalyticsMonitor$Factory__Factory` : Factory<PlayerAnalyticsMonitor.Factory> {
  override fun createInstance(scope: Scope): PlayerAnalyticsMonitor.Factory {
    return com.obnomex.feature.dalvitra.domain.monitor.PlayerAnalyticsMonitor.Factory(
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
