/*
 * Toothpick factory that builds DefaultPremiumOffersSubscribeWarningResourceProvider, resolving
 * its Context from the scope passed in.
 */
package com.obnomex.feature.premium.presentation.offer

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class DefaultPremiumOffersSubscribeWarningResourceProvider__Factory : Factory<DefaultPremiumOffersSubscribeWarningResourceProvider> {
  /**
   * Each call constructs a new provider, and getTargetScope hands back the same scope it receives.
   */
  override fun createInstance(scope: Scope): DefaultPremiumOffersSubscribeWarningResourceProvider {
    val param1: Context = getTargetScope(scope).getInstance(android.content.Context::class.java)
    return DefaultPremiumOffersSubscribeWarningResourceProvider(param1)
  }

  override fun getTargetScope(scope: Scope) = scope

  /**
   * All flags are false, so no releasable, singleton or scope marking is declared.
   */
  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false
}
