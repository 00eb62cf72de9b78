/*
 * Builds HasRetrievableInAppPurchasesUseCase for Toothpick by fetching the store billing
 * repository from the requesting scope and passing it to the constructor; every flag method
 * returns false, so instances are neither scoped nor kept as singletons.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import toothpick.Factory
import toothpick.Scope

class HasRetrievableInAppPurchasesUseCase__Factory : Factory<HasRetrievableInAppPurchasesUseCase> {
  override fun createInstance(scope: Scope): HasRetrievableInAppPurchasesUseCase {
    val storeBillingRepository = getTargetScope(scope).getInstance(StoreBillingRepository::class.java) as StoreBillingRepository
    return HasRetrievableInAppPurchasesUseCase(storeBillingRepository)
  }

  /**
   * Returning the given scope unchanged means dependencies resolve from wherever the request came
   * from.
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
