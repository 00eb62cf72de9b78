package com.obnomex.plugin.store.billing.domain.repository

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase

/**
 * The store's billing: the purchases it holds for this user, and what happens to a purchase after
 * the backend has checked it.
 */
interface StoreBillingRepository {

    /**
     * Every purchase the store holds for this user, subscriptions and one-time products.
     */
    suspend fun queryBillingData(): List<StoreBillingPurchase>

    suspend fun getInAppPurchases(): List<StoreBillingPurchase>

    suspend fun consume(purchase: StoreBillingPurchase)

    fun onPurchaseFailure(
        stackTrace: String,
        pspCode: String,
        offer: SubscribableOffer,
        receipt: String,
        purchase: StoreBillingPurchase,
    )
}
