/*
 * Injectable class that only holds the orphan-purchase storage and declares no methods.
 */
package com.obnomex.feature.premium.domain.subscription.usecase.orphan

import storage.StoreBillingOrphanPurchaseStorage
import javax.inject.Inject

class ReportOrphanPurchaseRetrievalErrorUseCase @Inject constructor(
    val orphanPurchaseStorage: StoreBillingOrphanPurchaseStorage
)
