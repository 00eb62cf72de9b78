/*
 * Toothpick factory in which createInstance does one Context lookup and one constructor call,
 * while every annotation flag answers false.
 */
package com.obnomex.shared.common.manager

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Builds AndroidConnectivityChecker with the Context from the requesting scope; AppServicesModule binds it as a singleton.
 */
class AndroidConnectivityChecker__Factory : Factory<AndroidConnectivityChecker> {
  override fun createInstance(scope: Scope): AndroidConnectivityChecker {
    // getTargetScope returns the scope it is given, so the lookup stays in the caller's scope.
    val targetScope = getTargetScope(scope)
    // getInstance throws if no Context binding can be reached.
    val param1 = targetScope.getInstance(Context::class.java)
    return AndroidConnectivityChecker(param1)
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
