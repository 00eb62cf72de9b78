/*
 * Toothpick factory that builds AndroidElapsedRealtime with its no-argument constructor, so each
 * createInstance call returns a new object and reads nothing from the scope.
 */
package com.obnomex.utils.time

import toothpick.Factory
import toothpick.Scope

/**
 * No dependencies; unscoped here, the singleton comes from the binding in AppServicesModule.
 */
class AndroidElapsedRealtime__Factory : Factory<AndroidElapsedRealtime> {
  override fun createInstance(scope: Scope): AndroidElapsedRealtime {
    return AndroidElapsedRealtime()
  }

  /**
   * The requesting scope is returned unchanged, and every flag below is false.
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
