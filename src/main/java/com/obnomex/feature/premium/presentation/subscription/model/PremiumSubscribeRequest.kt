/*
 * Models a premium subscription request as a sealed hierarchy with coupon, partner, and
 * store-billing purchase or upgrade cases. Every case carries the offer, pspCode and value fields.
 * Store-billing cases add a billing product, and upgrades also hold the current offer info, the
 * existing purchase and a replacement mode. Only SubmittedCoupon and Partner are Parcelable.
 */
package com.obnomex.feature.premium.presentation.subscription.model

import android.os.Parcelable
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.plugin.store.billing.domain.model.StoreBillingReplacementMode
import kotlinx.parcelize.Parcelize

sealed class PremiumSubscribeRequest {
    abstract val offer: SubscribableOffer
    abstract val pspCode: String
    /**
     * The star projection lets value fields of different value types share one list.
     */
    abstract val fields: List<ValueField<*>>

    @Parcelize
    data class SubmittedCoupon(
        override val offer: SubscribableOffer,
        override val pspCode: String,
        override val fields: List<ValueField<*>>
    ) : PremiumSubscribeRequest(), Parcelable

    @Parcelize
    data class Partner(
        override val offer: SubscribableOffer,
        override val pspCode: String,
        override val fields: List<ValueField<*>>
    ) : PremiumSubscribeRequest(), Parcelable

    /**
     * This is a nested sealed class, so a when over PremiumSubscribeRequest can match both
     * store-billing cases together or each one separately.
     */
    sealed class StoreBilling : PremiumSubscribeRequest() {
        abstract val product: StoreBillingProduct

        data class Purchase(
            override val offer: SubscribableOffer,
            override val pspCode: String,
            override val fields: List<ValueField<*>>,
            override val product: StoreBillingProduct,
            val isRecurring: Boolean
        ) : StoreBilling()

        /**
         * Adds currentOffer, currentPurchase and replacementMode to the shared store-billing
         * fields to describe the subscription being moved from.
         */
        data class Upgrade(
            override val offer: SubscribableOffer,
            override val pspCode: String,
            override val fields: List<ValueField<*>>,
            override val product: StoreBillingProduct,
            val currentOffer: SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo,
            val currentPurchase: StoreBillingPurchase,
            val replacementMode: StoreBillingReplacementMode
        ) : StoreBilling()
    }
}
