/*
 * Toothpick factory that builds IsGoogleApiAvailableUseCaseImpl by resolving its
 * GoogleApiAvailabilityManager from the scope it is asked in. Every flag is false, so no scoping
 * or singleton is requested and each call creates a new instance.
 */
package com.obnomex.plugin.google.services

import googleservices.GoogleApiAvailabilityManager
import toothpick.Factory
import toothpick.Scope

class IsGoogleApiAvailableUseCaseImpl__Factory : Factory<IsGoogleApiAvailableUseCaseImpl> {
  override fun getTargetScope(scope: Scope): Scope {
    // Returns the scope passed in, so the dependency resolves from the requesting scope rather
    // than the root.
    return scope
  }

  override fun createInstance(scope: Scope): IsGoogleApiAvailableUseCaseImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GoogleApiAvailabilityManager::class.java) as GoogleApiAvailabilityManager
    return IsGoogleApiAvailableUseCaseImpl(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
