/*
 * Fetches details for the given in-app product ids through BillingManager.queryProductDetails and
 * maps each result with toStoreProduct.
 */
package app.billing2

import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct

class InAppProductsQuery(
    private val repository: BillingManager,
    private val productIds: List<String>,
) {

    suspend fun query(): List<StoreBillingProduct> =
        repository.queryProductDetails("inapp", productIds)
            .map { it.toStoreProduct() }
}
