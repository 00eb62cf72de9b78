/*
 * Toothpick factory whose createInstance does a single Context lookup and a single constructor
 * call for AndroidOrientationProvider. The factory keeps no instance of its own.
 */
package com.obnomex.shared.common.provider

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Builds AndroidOrientationProvider with the Context from the requesting scope; AppServicesModule binds it as a singleton.
 */
class AndroidOrientationProvider__Factory : Factory<AndroidOrientationProvider> {
  override fun createInstance(scope: Scope): AndroidOrientationProvider {
    // The lookup uses the same scope as the caller, because getTargetScope returns its argument.
    val targetScope = getTargetScope(scope)
    // A missing Context binding makes getInstance throw here.
    val param1 = targetScope.getInstance(Context::class.java)
    return AndroidOrientationProvider(param1)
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
