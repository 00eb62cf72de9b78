/*
 * Toothpick factory that creates OfferWithStoreInfoRepositoryImpl from the OfferRepository and
 * StoreBillingRepository bound in the requesting scope.
 */
package com.obnomex.feature.premium.data.offer



import placeholders.OfferRepository
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import toothpick.Factory
import toothpick.Scope

@Suppress("RemoveRedundantQualifierName")
public class OfferWithStoreInfoRepositoryImpl__Factory : Factory<OfferWithStoreInfoRepositoryImpl>
    {
  /**
   * With no scope, singleton or releasable flag set, Toothpick treats this class as unscoped.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): OfferWithStoreInfoRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The offer cache this repository reads belongs to whatever instance the scope binds to
    // OfferRepository.
    val param1 = targetScope.getInstance(placeholders.OfferRepository::class.java) as placeholders.OfferRepository
    val param2 = targetScope.getInstance(com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository::class.java) as com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
    // Arguments are passed by name, matching the constructor's two parameters.
    return OfferWithStoreInfoRepositoryImpl(offerRepository = param1, storeBillingRepository =
        param2)
  }
}
