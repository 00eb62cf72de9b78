/*
 * Suspends until BillingClient.queryPurchasesAsync reports the purchases for the given product
 * type, then resumes with the list from its callback and ignores the billing result.
 */
package app.billing2

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PurchasesQuery(
    private val repository: BillingManager,
    private val productType: String,
) {

    suspend fun query() = suspendCancellableCoroutine<List<Purchase>> { cont ->
        val billingClient = repository.billingClient
        // No product ids are set, so the query returns all purchases of that type.
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        billingClient.queryPurchasesAsync(params) { _, purchases -> cont.resume(purchases) }
        cont.invokeOnCancellation { }
    }
}
