/*
 * Toothpick factory for the navigator, which has no dependencies. It ignores the scope's contents,
 * and because every annotation flag is false, nothing is cached.
 */
package com.obnomex.feature.premium.presentation.subscription.premium.presentation

import toothpick.Factory
import toothpick.Scope

class DefaultPremiumSubscriptionNavigator__Factory : Factory<DefaultPremiumSubscriptionNavigator> {

  /**
   * No lookups are needed, so each call simply returns a fresh navigator.
   */
  override fun createInstance(scope: Scope): DefaultPremiumSubscriptionNavigator {
    return DefaultPremiumSubscriptionNavigator(
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

}
