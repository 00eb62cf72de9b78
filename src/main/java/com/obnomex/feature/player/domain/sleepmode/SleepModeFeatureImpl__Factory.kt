/*
 * Toothpick factory that builds SleepModeFeatureImpl with its no-argument constructor and flags it
 * as a singleton.
 */
package com.obnomex.feature.player.domain.sleepmode

import toothpick.Factory
import toothpick.Scope

class SleepModeFeatureImpl__Factory : Factory<SleepModeFeatureImpl> {
  /**
   * Always answers with the root scope, whatever scope asks, so the singleton lives at root rather
   * than per child scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()
  override fun createInstance(scope: Scope): SleepModeFeatureImpl = SleepModeFeatureImpl()
  override fun hasScopeAnnotation(): Boolean = true
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  override fun hasSingletonAnnotation(): Boolean = true
  override fun hasReleasableAnnotation(): Boolean = false
}
