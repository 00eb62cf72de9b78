/*
 * Toothpick factory that creates DefaultTealiumParamsInjector through its no-argument constructor,
 * so the scope is never consulted for dependencies.
 */
package com.obnomex.plugin.tealium

import toothpick.Factory
import toothpick.Scope

class DefaultTealiumParamsInjector__Factory : Factory<DefaultTealiumParamsInjector> {
  /**
   * Each call returns a new object, because this factory holds no instance of its own.
   */
  override fun createInstance(scope: Scope): DefaultTealiumParamsInjector {
    return DefaultTealiumParamsInjector()
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  /**
   * All five annotation flags answer false.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
