/*
 * Toothpick factory for IsOfferRetrievableUseCase. It looks up the subscription repository in the
 * requesting scope and hands it to the constructor. Every annotation query answers false.
 */
package com.obnomex.feature.premium.domain.offer.usecase

import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import toothpick.Factory
import toothpick.Scope

class IsOfferRetrievableUseCase__Factory : Factory<IsOfferRetrievableUseCase> {
  override fun createInstance(scope: Scope): IsOfferRetrievableUseCase {
    val subscriptionRepository = getTargetScope(scope).getInstance(SubscriptionWithStoreInfoRepository::class.java) as SubscriptionWithStoreInfoRepository
    // The repository's subscriptions are not read here. The use case reads them each time it
    // matches an offer code.
    return IsOfferRetrievableUseCase(subscriptionRepository)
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
