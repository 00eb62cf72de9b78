package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcelable
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import kotlinx.parcelize.Parcelize

/**
 * How an offer can be subscribed to on this device.
 */
sealed class SubscriptionMethod : Parcelable {

    /**
     * Through the device store, with the store product [productId]. [state] tells whether the
     * product is already purchased, once the store was queried.
     */
    @Parcelize
    data class StoreBilling(
        val pspCode: String,
        val pspType: String,
        val storeCode: String,
        val price: Price? = null,
        val isRecurring: Boolean,
        val productId: String?,
        val state: State? = null,
    ) : SubscriptionMethod() {

        /** The store state of the product. */
        sealed class State : Parcelable {
            /** The product is purchased by [purchase]; [isCanceled] when it will not renew. */
            @Parcelize
            data class Purchased(
                val product: StoreBillingProduct,
                val purchase: StoreBillingPurchase,
                val isCanceled: Boolean,
            ) : State()

            /**
             * The product is not purchased. [upgradableFrom] is the purchased offer that it can
             * replace, if any.
             */
            @Parcelize
            data class NotPurchased(
                val product: StoreBillingProduct,
                val upgradableFrom: UpgradableFrom?,
                val freeTrialConsumed: Boolean,
            ) : State()
        }

        /** A purchased offer that the product can replace (upgrade or downgrade). */
        @Parcelize
        data class UpgradableFrom(
            val offer: OfferInfo,
            val product: StoreBillingProduct,
            val purchase: StoreBillingPurchase,
        ) : Parcelable {

            /** The offer of the current purchase. */
            @Parcelize
            data class OfferInfo(
                val code: String?,
                val variantId: String?,
                val pspCode: String?,
                val productId: String,
                val title: String,
            ) : Parcelable
        }
    }

    /** With a coupon code. */
    @Parcelize
    data class Coupon(
        val pspCode: String,
        val pspType: String,
        val storeCode: String,
    ) : SubscriptionMethod()

    /** The offer cannot be subscribed to on this device, for [reason]. */
    @Parcelize
    data class NotSubscribable(val reason: Reason) : SubscriptionMethod() {
        enum class Reason {
            BILLING_SERVICES_UNAVAILABLE,
            NO_SUPPORTED_PSP,
            NONE_FROM_BACKEND,
        }
    }
}
