/*
 * A suspend function object that asks a BillingManager for all purchases and returns its result
 * unchanged.
 */
package store.billing.suspend

import app.billing2.BillingManager

class BillingStateSuspendLambda : suspend (BillingManager) -> Any? {
    override suspend fun invoke(billingManager: BillingManager): Any? = billingManager.queryAllPurchases()
}
