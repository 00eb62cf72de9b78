/*
 * Creates DefaultRootSplashNodeFactory for Toothpick and hands it a Scope resolved from the
 * requesting scope. The annotation checks are all false, so a new factory is made for every
 * request.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import toothpick.Factory
import toothpick.Scope

class DefaultRootSplashNodeFactory__Factory : Factory<DefaultRootSplashNodeFactory> {
  override fun createInstance(scope: Scope): DefaultRootSplashNodeFactory {
    val targetScope = getTargetScope(scope)
    // The Scope itself is asked for as a dependency. The factory therefore holds a scope it can
    // resolve further instances from later.
    val param1 = targetScope.getInstance(Scope::class.java)
    return DefaultRootSplashNodeFactory(param1)
  }

  /**
   * Returning the given scope means the Scope lookup above runs against the caller's scope.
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
