/*
 * Toothpick factory that builds OfferRepositoryImpl by looking up each of its five constructor
 * dependencies in the scope it is asked to create in.
 */
package com.obnomex.feature.premium.data.offer


import app.marker2.StoreBillingInfoRepository
import toothpick.Factory
import toothpick.Scope

@Suppress("RemoveRedundantQualifierName")
public class OfferRepositoryImpl__Factory : Factory<com.obnomex.feature.premium.data.offer.OfferRepositoryImpl> {
  /**
   * All five annotation flags return false, so Toothpick sees no scope, singleton or releasable
   * marking on this class.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  /**
   * The instance is created in the requesting scope itself, not in a parent scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override
      fun createInstance(scope: Scope): com.obnomex.feature.premium.data.offer.OfferRepositoryImpl
      {
    val targetScope = getTargetScope(scope)
    // Dependencies are looked up by their declared type, so the repository receives whatever the
    // scope binds to Config, StoreBillingInfoRepository and the rest.
    val param1 = targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java) as com.obnomex.component.config.domain.Config
    val param2 = targetScope.getInstance(app.marker2.StoreBillingInfoRepository::class.java) as app.marker2.StoreBillingInfoRepository
    val param3 = targetScope.getInstance(premium.offer.OfferServerContract::class.java) as premium.offer.OfferServerContract
    val param4 = targetScope.getInstance(com.obnomex.feature.premium.data.offer.api.OfferPageContentsProvider::class.java) as com.obnomex.feature.premium.data.offer.api.OfferPageContentsProvider
    val param5 = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as com.obnomex.utils.coroutines.DispatcherProvider
    // Named arguments keep this call valid if the constructor's parameters are reordered.
    return com.obnomex.feature.premium.data.offer.OfferRepositoryImpl(
            config = param1,
            storeBillingInfoRepository = param2,
            offerServer = param3,
            offerPageContentsProvider = param4,
            dispatcherProvider = param5,
        )
  }
}
