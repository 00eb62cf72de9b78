/*
 * Toothpick factory that builds GetOrphanPurchaseUseCase from three dependencies looked up in the
 * given scope. These are the orphan-purchase storage, the store billing repository and the
 * offers-with-store-info use case, passed to the constructor in that order.
 */
package com.obnomex.feature.premium.domain.subscription.usecase.orphan

import com.obnomex.feature.premium.domain.offer.usecase.GetOffersWithStoreInfoUseCase
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import storage.StoreBillingOrphanPurchaseStorage
import toothpick.Factory
import toothpick.Scope

class GetOrphanPurchaseUseCase__Factory : Factory<com.obnomex.feature.premium.domain.subscription.usecase.orphan.GetOrphanPurchaseUseCase> {

    override fun createInstance(scope: Scope): com.obnomex.feature.premium.domain.subscription.usecase.orphan.GetOrphanPurchaseUseCase {
        // Dependencies come from the caller's own scope, because getTargetScope returns it
        // unchanged. The casts only restate the requested types.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(StoreBillingOrphanPurchaseStorage::class.java) as StoreBillingOrphanPurchaseStorage
        val param2 = targetScope.getInstance(StoreBillingRepository::class.java) as StoreBillingRepository
        val param3 = targetScope.getInstance(GetOffersWithStoreInfoUseCase::class.java) as GetOffersWithStoreInfoUseCase
        return com.obnomex.feature.premium.domain.subscription.usecase.orphan.GetOrphanPurchaseUseCase(param1, param2, param3)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This flag and the four checks below all return false, so Toothpick sees no scope, singleton
     * or releasable marking on this class.
     */
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
