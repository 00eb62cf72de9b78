/*
 * Builds ReportOrphanPurchaseRetrievalErrorUseCase for Toothpick by resolving a
 * StoreBillingOrphanPurchaseStorage from the scope it is given and passing it to the constructor.
 * Every annotation flag returns false, so Toothpick treats the binding as unscoped and calls
 * createInstance for each injection.
 */
package com.obnomex.feature.premium.domain.subscription.usecase.orphan

import storage.StoreBillingOrphanPurchaseStorage
import toothpick.Factory
import toothpick.Scope

class ReportOrphanPurchaseRetrievalErrorUseCase__Factory : Factory<ReportOrphanPurchaseRetrievalErrorUseCase> {
    override fun createInstance(scope: Scope): ReportOrphanPurchaseRetrievalErrorUseCase {
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        // Resolution fails inside Toothpick if no StoreBillingOrphanPurchaseStorage binding is
        // reachable from this scope.
        val orphanPurchaseStorage = parentScope.getInstance(StoreBillingOrphanPurchaseStorage::class.java) as StoreBillingOrphanPurchaseStorage
        return ReportOrphanPurchaseRetrievalErrorUseCase(orphanPurchaseStorage)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
}
