/*
 * A suspend function object that, when invoked with a BillingManager, acknowledges the single
 * StoreBillingPurchase given at construction.
 */
package store.billing.suspend

import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import app.billing2.BillingManager

class BillingPurchaseCollector(private val storeBillingPurchase: StoreBillingPurchase) : suspend (BillingManager) -> Unit {
    override suspend fun invoke(billingManager: BillingManager) {
        billingManager.acknowledgePurchase(storeBillingPurchase)
    }
}
