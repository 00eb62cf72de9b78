/*
 * Splits a product-id-to-type map into in-app item ids and subscription ids, then hands both lists
 * to BillingManager.queryPurchases, acting as a suspend function of the manager.
 */
package store.billing.suspend

import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import app.billing2.BillingManager

class BillingProductsSplitter(private val storeProductIdToTypeMap: Map<String, StoreBillingProductType>) : suspend (BillingManager) -> Any? {
    override suspend fun invoke(billingManager: BillingManager): Any? {
        // Ids whose type is neither ITEM nor SUBSCRIPTION end up in neither list; an empty map
        // yields two empty lists.
        val storeProductIdsForInApp = storeProductIdToTypeMap.filterValues { it == StoreBillingProductType.ITEM }.keys.toList()
        val storeProductIdsForSubs = storeProductIdToTypeMap.filterValues { it == StoreBillingProductType.SUBSCRIPTION }.keys.toList()
        return billingManager.queryPurchases(storeProductIdsForInApp, storeProductIdsForSubs)
    }
}
