package com.obnomex.plugin.store.billing.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A purchase made on the device store. [receipt] is the store's purchase data, as sent to the
 * backend for validation.
 */
@Parcelize
data class StoreBillingPurchase(
    val type: StoreBillingProductType,
    val productId: String,
    val orderId: String?,
    val purchaseToken: String,
    val purchaseTime: Long,
    val purchaseState: State,
    val isAutoRenewing: Boolean,
    val isAcknowledged: Boolean,
    val receipt: String,
) : Parcelable {

    /** The state of a purchase in the store. */
    enum class State {
        UNSPECIFIED_STATE,
        PURCHASED,
        PENDING,
        DEFERRED,
    }
}
