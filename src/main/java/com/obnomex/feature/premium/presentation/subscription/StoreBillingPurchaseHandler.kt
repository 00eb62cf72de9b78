package com.obnomex.feature.premium.presentation.subscription

import billing.StoreBillingPurchaser
import javax.inject.Inject

/**
 * Holds only the injected purchaser and adds no behaviour of its own.
 */
class StoreBillingPurchaseHandler @Inject constructor(
    val storeBillingPurchaser: StoreBillingPurchaser,
) {
}
