/*
 * Lets Toothpick build a DefaultInitialRequestedOffersValueImpl, which takes no dependencies, so
 * createInstance never reads the scope. The returned scope and the all-false annotation flags
 * leave it unscoped, with a fresh object for each call.
 */
package com.obnomex.feature.onboarding.presentation

import toothpick.Factory
import toothpick.Scope

class DefaultInitialRequestedOffersValueImpl__Factory : Factory<DefaultInitialRequestedOffersValueImpl> {
  override fun createInstance(scope: Scope): DefaultInitialRequestedOffersValueImpl {
    return DefaultInitialRequestedOffersValueImpl()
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
