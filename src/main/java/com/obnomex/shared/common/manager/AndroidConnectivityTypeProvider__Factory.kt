/*
 * Toothpick factory whose createInstance hands a looked-up Context to a new
 * AndroidConnectivityTypeProvider on each call. All five flags answer false.
 */
package com.obnomex.shared.common.manager

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Builds AndroidConnectivityTypeProvider with the Context from the requesting scope; AppServicesModule binds it as a singleton.
 */
class AndroidConnectivityTypeProvider__Factory : Factory<AndroidConnectivityTypeProvider> {
  override fun createInstance(scope: Scope): AndroidConnectivityTypeProvider {
    // The target scope is the given scope, unchanged.
    val targetScope = getTargetScope(scope)
    // getInstance fails if no Context is bound anywhere this scope can reach.
    val param1 = targetScope.getInstance(Context::class.java)
    return AndroidConnectivityTypeProvider(param1)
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
