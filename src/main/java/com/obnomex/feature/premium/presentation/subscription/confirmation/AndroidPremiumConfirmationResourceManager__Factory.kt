/*
 * Toothpick factory that builds an AndroidPremiumConfirmationResourceManager, taking its Context
 * from the scope it is given.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import toothpick.Factory
import toothpick.Scope

class AndroidPremiumConfirmationResourceManager__Factory : Factory<com.obnomex.feature.premium.presentation.subscription.confirmation.AndroidPremiumConfirmationResourceManager> {
  override fun createInstance(scope: Scope): com.obnomex.feature.premium.presentation.subscription.confirmation.AndroidPremiumConfirmationResourceManager {
    // The lookup result is cast to Context, so a binding of another type fails here, before the
    // manager is built.
    val param1 = getTargetScope(scope).getInstance(android.content.Context::class.java) as android.content.Context
    return com.obnomex.feature.premium.presentation.subscription.confirmation.AndroidPremiumConfirmationResourceManager(param1)
  }


  override fun getTargetScope(scope: Scope) = scope

  /**
   * Every annotation flag is false, so the manager is neither scoped nor created as a singleton.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
