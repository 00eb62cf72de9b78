/*
 * Toothpick factory for GetRetrievablePurchasesUseCase. It resolves GetSubscribableOffersUseCase
 * and IsOfferRetrievableUseCase from the target scope and passes them to the constructor in that
 * order. Their own factories in turn pull three more use cases and the subscription repository.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.domain.offer.usecase.IsOfferRetrievableUseCase
import toothpick.Factory
import toothpick.Scope

class GetRetrievablePurchasesUseCase__Factory : Factory<GetRetrievablePurchasesUseCase> {
  override fun createInstance(scope: Scope): GetRetrievablePurchasesUseCase {
    // getTargetScope returns the calling scope itself, so both dependencies must be bound there or
    // in one of its parent scopes.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GetSubscribableOffersUseCase::class.java)
    val param2 = targetScope.getInstance(IsOfferRetrievableUseCase::class.java)
    return GetRetrievablePurchasesUseCase(param1, param2)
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
