/*
 * Sealed, parcelable description of the purchase being confirmed, with one case per payment path;
 * every case exposes variantId and pspCode.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import android.os.Parcelable
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import kotlinx.parcelize.Parcelize

sealed class PremiumReceiptModel : Parcelable {
    abstract val variantId: String
    abstract val pspCode: String

    /**
     * Store purchase case: it keeps the raw receipt, the purchase object and three flags, all
     * forwarded unchanged to the receipt check.
     */
    @Parcelize
    data class StoreBilling(
        override val variantId: String,
        override val pspCode: String,
        val receipt: String,
        val purchase: StoreBillingPurchase,
        val isUpgrade: Boolean,
        val isRetrieve: Boolean,
        val isDeferred: Boolean
    ) : PremiumReceiptModel()

    /**
     * The partner case holds only the shared ids; the receipt check receives no data from it.
     */
    @Parcelize
    data class Partner(
        override val variantId: String,
        override val pspCode: String
    ) : PremiumReceiptModel()

    @Parcelize
    data class MiroTra(
        override val variantId: String,
        override val pspCode: String,
        val miroTraCode: String
    ) : PremiumReceiptModel()
}
