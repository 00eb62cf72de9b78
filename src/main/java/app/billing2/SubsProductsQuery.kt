/*
 * Fetches details for the given subscription product ids through
 * BillingManager.queryProductDetails and maps each result with toStoreProduct.
 */
package app.billing2

import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct

class SubsProductsQuery(
    private val repository: BillingManager,
    private val productIds: List<String>,
) {

    suspend fun query(): List<StoreBillingProduct> =
        repository.queryProductDetails("subs", productIds)
            .map { it.toStoreProduct() }
}
