/*
 * Builds AndroidSplashResourceManager for Toothpick with the Context resolved in the requesting
 * scope. Every annotation check is false, so the manager is created anew on each injection.
 */
package com.obnomex.feature.splash.presentation

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidSplashResourceManager__Factory : Factory<AndroidSplashResourceManager> {
  override fun createInstance(scope: Scope): AndroidSplashResourceManager {
    // The Context is resolved through the target scope, which is the caller's scope, so it must be
    // bound there or in a parent.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return AndroidSplashResourceManager(param1)
  }

  /**
   * Unscoped: the instance belongs to the scope that requested it.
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
