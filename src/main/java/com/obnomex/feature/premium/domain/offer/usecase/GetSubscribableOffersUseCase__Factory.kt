/*
 * Toothpick factory that builds GetSubscribableOffersUseCase. createInstance resolves three use
 * cases from the target scope and passes them to the constructor in that order: the offers with
 * store info, the filter, and the price sort. Every annotation query answers false, so the factory
 * reports no scope, singleton or releasable binding.
 */
package com.obnomex.feature.premium.domain.offer.usecase

import toothpick.Factory
import toothpick.Scope

class GetSubscribableOffersUseCase__Factory : Factory<GetSubscribableOffersUseCase> {
  override fun createInstance(scope: Scope): GetSubscribableOffersUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GetOffersWithStoreInfoUseCase::class.java)
    val param2 = targetScope.getInstance(FilterSubscribableOffersUseCase::class.java)
    val param3 = targetScope.getInstance(SortSubscribableOffersByPriceUseCase::class.java)
    return GetSubscribableOffersUseCase(param1, param2, param3)
  }

  /**
   * The scope passed in is used as it is, so the three dependencies are looked up from the scope
   * that asked for the use case.
   */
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
