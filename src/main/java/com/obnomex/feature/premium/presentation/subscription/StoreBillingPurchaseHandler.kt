package com.obnomex.feature.premium.presentation.subscription

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import billing.StoreBillingPurchaser
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import event.Event
import javax.inject.Inject
import com.obnomex.plugin.store.billing.domain.model.StoreBillingReplacementMode
import subscription2.ProductPurchaseFlow
import subscription2.ReplacementPurchaseFlow

/**
 * Starts store purchases with the injected purchaser.
 */
class StoreBillingPurchaseHandler @Inject constructor(
    val storeBillingPurchaser: StoreBillingPurchaser,
) {
    /**
     * Buys [productId] with its [offerToken] in the store; the result comes once, as one event,
     * while the returned LiveData is observed.
     */
    fun purchase(
        activity: FragmentActivity,
        type: StoreBillingProductType,
        productId: String,
        offerToken: String,
    ): LiveData<Event<Result<StoreBillingPurchase>>> =
        liveData { ProductPurchaseFlow(this@StoreBillingPurchaseHandler, activity, type, productId, offerToken)(this) }

    /**
     * Replaces the purchase [purchaseToken] of [oldProductId] by [productId] with its [offerToken],
     * in [replacementMode]; the result comes once, as one event, as for [purchase].
     */
    fun upgrade(
        activity: FragmentActivity,
        oldProductId: String,
        productId: String,
        offerToken: String,
        replacementMode: StoreBillingReplacementMode,
        purchaseToken: String,
    ): LiveData<Event<Result<StoreBillingPurchase>>> = liveData {
        ReplacementPurchaseFlow(this@StoreBillingPurchaseHandler, activity, oldProductId, productId, offerToken, replacementMode, purchaseToken)(this)
    }
}
