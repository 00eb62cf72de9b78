package com.obnomex.feature.premium.presentation.subscription

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import billing.StoreBillingPurchaser
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import event.Event
import javax.inject.Inject
import subscription2.ProductPurchaseFlow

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
}
