/*
 * A Toothpick factory that builds the eligibility provider by resolving its supplier from the
 * scope passed in. Every annotation query answers false, so no scope, singleton or releasable
 * handling applies.
 */
package fr.m6.m6replay.common.consent

import app.selection.SetSupplier as PartnerSubscriptionOfferCodesProvider
import toothpick.Factory
import toothpick.Scope

class SixPlaySyravoEligibilityProvider__Factory : Factory<SixPlaySyravoEligibilityProvider> {
  override fun createInstance(scope: Scope): SixPlaySyravoEligibilityProvider {
    val targetScope = getTargetScope(scope)
    // Resolution happens in the given scope itself, because getTargetScope returns it unchanged.
    val param1 = targetScope.getInstance(PartnerSubscriptionOfferCodesProvider::class.java) as PartnerSubscriptionOfferCodesProvider
    return SixPlaySyravoEligibilityProvider(param1)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
