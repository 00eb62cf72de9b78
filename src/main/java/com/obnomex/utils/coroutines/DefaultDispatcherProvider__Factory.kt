/*
 * Toothpick factory for DefaultDispatcherProvider: createInstance calls its no-argument
 * constructor, so each call yields a new object and reads nothing from the scope.
 */
package com.obnomex.utils.coroutines

import toothpick.Factory
import toothpick.Scope

/**
 * Needs nothing from the scope; DispatcherModule binds it as a singleton.
 */
class DefaultDispatcherProvider__Factory : Factory<DefaultDispatcherProvider> {
  override fun createInstance(scope: Scope): DefaultDispatcherProvider {
    return DefaultDispatcherProvider()
  }

  /**
   * The requesting scope is returned as is, and all five flags below are false, so this factory
   * asks Toothpick for no scoping or release handling.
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
