/*
 * Toothpick factory that builds StoreBillingPurchaseHandler by taking a StoreBillingPurchaser from
 * the scope it is given. Every annotation flag below returns false, so the handler is marked
 * neither scoped, singleton nor releasable.
 */
package com.obnomex.feature.premium.presentation.subscription

import billing.StoreBillingPurchaser
import toothpick.Factory
import toothpick.Scope

class StoreBillingPurchaseHandler__Factory : Factory<StoreBillingPurchaseHandler> {

    override fun createInstance(scope: Scope): StoreBillingPurchaseHandler {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(StoreBillingPurchaser::class.java) as StoreBillingPurchaser
        return StoreBillingPurchaseHandler(param1
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    /**
     * Returns the scope passed in, so the purchaser is looked up in the same scope that asked for
     * the handler.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
