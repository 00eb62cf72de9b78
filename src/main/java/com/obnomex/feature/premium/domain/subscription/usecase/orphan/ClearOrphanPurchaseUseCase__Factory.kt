/*
 * Toothpick factory that builds ClearOrphanPurchaseUseCase by taking the orphan-purchase storage
 * from the scope it is given and passing it to the constructor.
 */
package com.obnomex.feature.premium.domain.subscription.usecase.orphan

import storage.StoreBillingOrphanPurchaseStorage
import toothpick.Factory
import toothpick.Scope

class ClearOrphanPurchaseUseCase__Factory : Factory<com.obnomex.feature.premium.domain.subscription.usecase.orphan.ClearOrphanPurchaseUseCase> {

    override fun createInstance(scope: Scope): com.obnomex.feature.premium.domain.subscription.usecase.orphan.ClearOrphanPurchaseUseCase {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(StoreBillingOrphanPurchaseStorage::class.java) as StoreBillingOrphanPurchaseStorage
        return com.obnomex.feature.premium.domain.subscription.usecase.orphan.ClearOrphanPurchaseUseCase(param1)
    }

    /**
     * Returns the given scope unchanged, so the storage is resolved from whichever scope asked for
     * the use case.
     */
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
