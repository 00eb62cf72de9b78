/*
 * Models a subscription outcome. Each Success variant narrows request to its matching
 * PremiumSubscribeRequest case, while Error accepts any request with an optional cause.
 */
package com.obnomex.feature.premium.presentation.subscription.model

import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase

sealed class SubscribeResult {
    abstract val request: PremiumSubscribeRequest

    sealed class Success : SubscribeResult() {
        /**
         * Only a SubmittedCoupon request can produce this success, which also carries a
         * miroTraCode.
         */
        data class MiroTra(
            override val request: PremiumSubscribeRequest.SubmittedCoupon,
            val miroTraCode: String
        ) : Success()

        data class StoreBilling(
            override val request: PremiumSubscribeRequest.StoreBilling,
            val purchase: StoreBillingPurchase,
            val isRetrieve: Boolean
        ) : Success()

        data class Partner(
            override val request: PremiumSubscribeRequest.Partner
        ) : Success()
    }

    /**
     * error is nullable, so handlers must not assume a cause is present.
     */
    data class Error(
        override val request: PremiumSubscribeRequest,
        val error: Throwable?
    ) : SubscribeResult()
}
