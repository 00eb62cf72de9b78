/*
 * Lets Toothpick build DefaultMiroTraOfferResourceProvider by fetching a Context from the given
 * scope and passing it to the constructor. getTargetScope returns the scope unchanged and every
 * annotation flag is false, so the provider is unscoped and a new one is made for each injection.
 */
package com.obnomex.feature.premium.presentation.mirotra

import toothpick.Factory
import toothpick.Scope

@Suppress("CanBeVal", "ClassName", "RedundantVisibilityModifier", "SimplifiableCall")
class DefaultMiroTraOfferResourceProvider__Factory : Factory<com.obnomex.feature.premium.presentation.mirotra.DefaultMiroTraOfferResourceProvider> {
  override fun createInstance(scope: Scope): com.obnomex.feature.premium.presentation.mirotra.DefaultMiroTraOfferResourceProvider {
    val targetScope = getTargetScope(scope)
    // parentScope is only another name for the target scope, and the Context is looked up there.
    val parentScope = targetScope
    val context = parentScope.getInstance(android.content.Context::class.java) as android.content.Context
    return com.obnomex.feature.premium.presentation.mirotra.DefaultMiroTraOfferResourceProvider(context)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
