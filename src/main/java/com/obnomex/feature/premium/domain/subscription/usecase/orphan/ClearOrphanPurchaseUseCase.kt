/*
 * Injectable class that only holds the orphan-purchase storage, with no methods of its own.
 */
package com.obnomex.feature.premium.domain.subscription.usecase.orphan

import storage.StoreBillingOrphanPurchaseStorage
import javax.inject.Inject

class ClearOrphanPurchaseUseCase @Inject constructor(
    val orphanPurchaseStorage: StoreBillingOrphanPurchaseStorage
)
