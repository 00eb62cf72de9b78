/*
 * Wraps the callback-based product details query of BillingClient in a suspending call. It first
 * checks that the PRODUCT_DETAILS feature is supported and fails with a StoreBillingException when
 * it is not. If the id list is empty, it skips the store call. Otherwise it builds one product
 * entry per id and resumes with the list that the callback delivers.
 */
package app.billing2

import billingerror.BillingResultError
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.obnomex.plugin.store.billing.domain.model.StoreBillingException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ProductDetailsQuery(
    private val repository: BillingManager,
    private val productIds: List<String>,
    private val productType: String,
) {

    /**
     * Each branch ends the wait in one way: with the exception, with the list from the callback,
     * or with an empty list.
     */
    suspend fun query(): List<ProductDetails> = suspendCancellableCoroutine { cont ->
        val featureResult = repository.billingClient
            .isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        if (featureResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            if (cont.isActive) {
                cont.resumeWithException(
                    StoreBillingException(
                        BillingResultError(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, null),
                        platform = "googleplay"
                    )
                )
            }
        } else if (productIds.isNotEmpty()) {
            // Every entry gets the same productType, so one query covers a single type. For
            // example, ids [a, b] with "subs" become two subs entries.
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productIds.map {
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(it)
                            .setProductType(productType)
                            .build()
                    }
                )
                .build()

            repository.billingClient.queryProductDetailsAsync(params) { _, productDetailsList ->
                cont.resume(productDetailsList)
            }
            cont.invokeOnCancellation { }
        } else {
            if (cont.isActive) {
                cont.resume(listOf())
            }
        }
    }
}
