/*
 * Toothpick factory that builds TvParentalCodeControl. It fetches the control's only dependency,
 * DefaultParentalControlConfiguration, from the scope passed in. That same scope is also the
 * target scope, and every annotation flag returns false, so instances are neither singletons nor
 * tied to a scope.
 */
package com.obnomex.feature.player.presentation.tv.control.parentalcode

import toothpick.Factory
import toothpick.Scope

class TvParentalCodeControl__Factory() : Factory<TvParentalCodeControl> {
  override fun createInstance(scope: Scope): TvParentalCodeControl {
    // Looked up by class in the target scope, which here is the scope passed in.
    val param1 = getTargetScope(scope).getInstance(com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlConfiguration::class.java) as com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlConfiguration
    return TvParentalCodeControl(param1)
  }

  override fun getTargetScope(registry: Scope): Scope {
    return registry
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
