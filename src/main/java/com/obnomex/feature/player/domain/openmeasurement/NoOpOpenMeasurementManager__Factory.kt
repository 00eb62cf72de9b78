/*
 * Builds NoOpOpenMeasurementManager for Toothpick from its no-argument constructor; since nothing
 * is marked singleton or releasable, every lookup creates a fresh manager instead of sharing one.
 */
package com.obnomex.feature.player.domain.openmeasurement

import toothpick.Factory
import toothpick.Scope

class NoOpOpenMeasurementManager__Factory : Factory<NoOpOpenMeasurementManager> {
  /**
   * No scope lookups happen here, because the constructor needs no injected values.
   */
  override fun createInstance(scope: Scope): NoOpOpenMeasurementManager {
    return NoOpOpenMeasurementManager()
  }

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
