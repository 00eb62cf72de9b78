/*
 * Toothpick factory that builds the offer-code supplier from the subscription access config and
 * the partner data store, both taken from the requesting scope. All annotation flags are false, so
 * the binding is unscoped and each lookup builds a new supplier.
 */
package com.obnomex.plugin.sfr.consent

import toothpick.Factory
import toothpick.Scope

class SfrPartnerSubscriptionOfferCodesProvider__Factory : Factory<com.obnomex.plugin.sfr.consent.SfrPartnerSubscriptionOfferCodesProvider> {
  override fun createInstance(scope: Scope): com.obnomex.plugin.sfr.consent.SfrPartnerSubscriptionOfferCodesProvider {
    // getTargetScope returns the given scope unchanged, so dependencies resolve in whichever scope
    // made the request, unlike the root-scoped tagging plan factory.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(subscription.ExternalSubscriptionAccessConfig::class.java) as subscription.ExternalSubscriptionAccessConfig
    val param2 = targetScope.getInstance(com.obnomex.plugin.sfr.data.SfrPartnerDataStore::class.java) as com.obnomex.plugin.sfr.data.SfrPartnerDataStore
    return com.obnomex.plugin.sfr.consent.SfrPartnerSubscriptionOfferCodesProvider(param1, param2)
  }
  
  override fun getTargetScope(scope: Scope): Scope {
    return scope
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
  
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
