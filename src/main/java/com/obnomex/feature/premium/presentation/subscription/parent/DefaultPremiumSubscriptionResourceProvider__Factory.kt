/*
 * Tells the toothpick injector how to build DefaultPremiumSubscriptionResourceProvider by taking a
 * Context from the scope and passing it to the constructor.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

import toothpick.Factory
import toothpick.Scope

class DefaultPremiumSubscriptionResourceProvider__Factory : Factory<com.obnomex.feature.premium.presentation.subscription.parent.DefaultPremiumSubscriptionResourceProvider> {
  @Suppress("DEPRECATION", "NAME_SHADOWING", "UNCHECKED_CAST")
  override fun createInstance(scope: Scope): com.obnomex.feature.premium.presentation.subscription.parent.DefaultPremiumSubscriptionResourceProvider {
    // The target scope is the requesting scope itself, so Context is looked up in the scope that
    // asked for the instance.
    val parentScope = getTargetScope(scope)
    return com.obnomex.feature.premium.presentation.subscription.parent.DefaultPremiumSubscriptionResourceProvider((parentScope.getInstance(android.content.Context::class.java) as android.content.Context))
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  /**
   * Every annotation flag here is false, so the injector gets no instruction to cache, scope or
   * release the created instance.
   */
  override fun hasReleasableAnnotation(): Boolean = false
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  override fun hasScopeAnnotation(): Boolean = false
  override fun hasSingletonAnnotation(): Boolean = false
  override fun hasProvidesSingletonAnnotation(): Boolean = false
}
