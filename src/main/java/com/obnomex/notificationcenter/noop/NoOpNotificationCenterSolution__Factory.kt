/*
 * Toothpick factory that builds a NoOpNotificationCenterSolution with no constructor arguments and
 * never reads the scope it is given.
 */
package com.obnomex.notificationcenter.noop

import toothpick.Factory
import toothpick.Scope

class NoOpNotificationCenterSolution__Factory : Factory<NoOpNotificationCenterSolution> {
  /**
   * With every annotation flag false, the binding is unscoped and not a singleton, so each request
   * yields a new instance.
   */
  override fun createInstance(scope: Scope): NoOpNotificationCenterSolution {
    return NoOpNotificationCenterSolution()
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
