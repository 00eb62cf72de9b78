/*
 * Wraps the Google Play BillingClient in suspending calls, so callers can query purchases and
 * product details, start a purchase or a subscription replacement, and acknowledge a purchase.
 * Each callback-based client call becomes a coroutine suspension that the client's callback
 * resumes. A purchase flow first looks up ProductDetails, then launches the store UI, then parks
 * its continuation in pendingPurchase. The PurchasesUpdatedListener later resumes that
 * continuation, and the companion's toStoreBillingPurchase turns the result into a
 * StoreBillingPurchase. billingClient must be assigned before any call, and the listener acts only
 * while a flow is waiting.
 */
package app.billing2

import android.content.Context
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import billingerror.BillingResultError
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.obnomex.plugin.store.billing.domain.model.StoreBillingException
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.plugin.store.billing.domain.model.StoreBillingReplacementMode
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * context is read only for packageName, which toStoreBillingPurchase writes into receipts built
 * from history records.
 */
class BillingManager(
    private val context: Context,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Every query, launch and acknowledge call goes through this client; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    /**
     * Holds at most one waiting purchase flow. The launch methods set it when they suspend, and
     * the listener or cancellation clears it.
     */
    private var pendingPurchase: PendingPurchaseData? = null

    // Completes the purchase flow that is currently waiting for a result
    val listener = PurchasesUpdatedListener { billingResult, purchases ->
        val pending = pendingPurchase ?: return@PurchasesUpdatedListener
        // The slot is cleared before resuming, so a later callback with no flow waiting returns
        // early instead of resuming the same continuation a second time, which would throw
        // IllegalStateException.
        pendingPurchase = null
        // Only the first purchase is used; with none, the flow fails with the store's response
        // code (1 when the user cancelled it).
        val purchase = purchases?.firstOrNull()
        if (purchase != null) {
            // Resumes with the ProductDetails captured at launch, so the product type the caller
            // receives comes from the queried details rather than from the Purchase.
            pending.continuation.resume(pending.productDetails to PurchaseResult.PurchasedItem(purchase))
        } else {
            pending.continuation.resumeWithException(
                StoreBillingException(BillingResultError(billingResult.responseCode, billingResult.debugMessage), platform = "googleplay")
            )
        }
    }

    /**
     * @param productType BillingClient.SkuType.SUBS
     *            BillingClient.SkuType.INAPP
     */
    suspend fun queryPurchasesByType(productType: String): List<StoreBillingPurchase> {
        // The query runs on the IO dispatcher. The callback's BillingResult is ignored, so a
        // failed query and an empty result look the same to the caller.
        val purchases = withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<List<Purchase>> { continuation ->
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(productType)
                        .build()
                ) { _, purchases ->
                    continuation.resume(purchases)
                }
            }
        }
        return purchases.map {
            // Every Purchase is tagged with the same type string that was passed in; for example,
            // a "subs" query marks all its results as subscriptions.
            BillingMapper.toStorePurchase(
                purchase = it,
                purchaseType = productType,
            )
        }
    }


    /**
     * Carries a result from the listener to the launch methods. PurchasedItem wraps a live
     * Purchase, and HistoryItem wraps a history record that toStoreBillingPurchase rebuilds as a
     * deferred purchase.
     */
    sealed class PurchaseResult {
        class PurchasedItem(val purchase: Purchase) : PurchaseResult()
        class HistoryItem(val purchaseHistoryRecord: PurchaseHistoryRecord) : PurchaseResult()
    }

    suspend fun queryProductDetails(productType: String, productIds: List<String>): List<ProductDetails> {
        return withContext(Dispatchers.IO) {
            // Builds one Product entry per id, all with the same productType, and hands the
            // callback's details list back unchanged, ignoring its BillingResult.
            suspendCancellableCoroutine { continuation ->
                billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(productIds.map { productId ->
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(productType)
                                .build()
                        })
                        .build()
                ) { _, details ->
                    continuation.resume(details)
                }
            }
        }
    }

    // 单品、首次订阅核心方法
    suspend fun launchBillingFlow(
        activity: FragmentActivity,
        type: StoreBillingProductType,
        productId: String,
        offerToken: String,
    ): StoreBillingPurchase {
        // Maps the store enum onto the client's type strings. The string chosen here drives the
        // details query and comes back later through productDetails.productType.
        val productType = when (type) {
            StoreBillingProductType.ITEM -> "inapp"
            StoreBillingProductType.SUBSCRIPTION -> "subs"
        }
        // 2. 查询商品详情
        val productDetails = queryProductDetails(productType, listOf(productId)).firstOrNull()
            ?: throw StoreBillingException(BillingResultError(4, null), platform = "googleplay")

        // 3. 构建ProductDetailsParams
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken)
            .build()

        // 4. 构建BillingFlowParams
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()

        // 5. 启动支付流程
        billingClient.launchBillingFlow(activity, billingFlowParams)

        // 设置待处理状态
        return suspendCancellableCoroutine<Pair<ProductDetails, PurchaseResult>> { cont ->
            pendingPurchase = PendingPurchaseData(productDetails, false, cont)
            // If the caller's coroutine is cancelled while the store UI is open, the slot is
            // emptied, so a late listener call is dropped instead of resuming a dead continuation.
            cont.invokeOnCancellation {
                pendingPurchase = null
            }
        }.let { (product, result) ->
            toStoreBillingPurchase(result, product.productType, context.packageName)
        }
    }

    // 替换当前订阅
    suspend fun launchReplacementFlow(
        activity: FragmentActivity,
        productId: String,
        oldPurchaseToken: String,
        // 新订阅的替换模式
        mode: StoreBillingReplacementMode,
        offerToken: String,
    ): StoreBillingPurchase {
        // 2. 查询新订阅的商品详情
        val productDetails = queryProductDetails("subs", listOf(productId)).firstOrNull()
            ?: throw StoreBillingException(BillingResultError(4, null), platform = "googleplay")

        // 3. 构建新订阅的ProductDetailsParams
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            // 对于订阅，必须设置offerToken
            .setOfferToken(offerToken)
            .build()

        // 4. 构建BillingFlowParams
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .apply {
                // Google Play replacement mode values, by the order of StoreBillingReplacementMode
                val replacementMode = when (mode.ordinal) {
                    // Worked values: ordinal 2 becomes 5 and ordinal 4 becomes 6, while ordinals
                    // 0, 1 and 3 pass through unchanged. Any ordinal above 4 throws
                    // NoWhenBranchMatchedException before the flow is launched.
                    0 -> 0
                    1 -> 1
                    2 -> 5
                    3 -> 3
                    4 -> 6
                    else -> throw NoWhenBranchMatchedException()
                }
                // 设置订阅更新参数（用于替换）
                setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        // 设置替换模式
                        .setSubscriptionReplacementMode(replacementMode)
                        .build()
                )
            }.build()

        // 5. 启动支付流程
        billingClient.launchBillingFlow(activity, billingFlowParams)

        // Same suspension as launchBillingFlow, except that isDeferred records whether DEFERRED
        // was the chosen mode, next to the new subscription's details.
        return suspendCancellableCoroutine<Pair<ProductDetails, PurchaseResult>> { cont ->
            pendingPurchase = PendingPurchaseData(productDetails, mode == StoreBillingReplacementMode.DEFERRED, cont)
            cont.invokeOnCancellation {
                pendingPurchase = null
            }
        }.let { (product, result) ->
            toStoreBillingPurchase(result, product.productType, context.packageName)
        }
    }

    suspend fun queryAllPurchases(): List<StoreBillingPurchase> {
        // The two queries run one after the other, in-app first, so the list holds all in-app
        // purchases before any subscriptions.
        return queryPurchasesByType("inapp") + queryPurchasesByType("subs")
    }

    suspend fun queryPurchases(inAppIds: List<String>, subsIds: List<String>): List<ProductDetails> {
        // Returns product details, not purchases: the in-app ids' details come first, then the
        // subscription ids' details, each from a separate request.
        return queryProductDetails("inapp", inAppIds) + queryProductDetails(
            "subs", subsIds)
    }

    /**
     * Bundles the queried details and the deferred flag with the suspended continuation that the
     * listener resumes.
     */
    data class PendingPurchaseData(val productDetails: ProductDetails,
        val isDeferred: Boolean,
        val continuation: Continuation<Pair<ProductDetails, PurchaseResult>>)

    /**
     * Reads the purchase back from the client instead of relying on storePurchase's own fields, so
     * the acknowledgement check sees the current state.
     */
    suspend fun acknowledgePurchase(storePurchase: StoreBillingPurchase) {
        // Looks up the current state of the purchase with the same token
        val purchase = withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<Purchase> { continuation ->
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(when (storePurchase.type) {
                            // The stored type decides which list is searched. A token belonging to
                            // an in-app purchase but searched under "subs" is not found.
                            StoreBillingProductType.ITEM -> "inapp"
                            StoreBillingProductType.SUBSCRIPTION -> "subs"
                        })
                        .build()
                ) { _, purchases ->
                    val found = purchases.find { it.purchaseToken == storePurchase.purchaseToken }
                    if (found != null) {
                        continuation.resume(found)
                    } else {
                        // When no purchase carries the token, the call ends with
                        // NoSuchElementException and nothing is acknowledged.
                        continuation.resumeWithException(NoSuchElementException())
                    }
                }
                continuation.invokeOnCancellation { }
            }
        }
        // Only purchased and not yet acknowledged purchases get acknowledged
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            // This step runs on the caller's dispatcher, not IO. It resumes with Unit as soon as
            // the client's callback fires, without examining that callback's result.
            suspendCancellableCoroutine<Unit> { continuation ->
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(storePurchase.purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(params) {
                    continuation.resume(Unit)
                }
                continuation.invokeOnCancellation { }
            }
        }
    }

    companion object {
        @JvmStatic
        fun toStoreBillingPurchase(result: PurchaseResult, productType: String, packageName: String): StoreBillingPurchase {
            // The when is exhaustive over the sealed PurchaseResult, so it needs no else branch.
            return when (result) {
                is PurchaseResult.PurchasedItem -> BillingMapper.toStorePurchase(
                    purchase = result.purchase,
                    purchaseType = productType,
                )
                is PurchaseResult.HistoryItem -> {
                    // Deferred purchase rebuilt from its history record, the receipt carries the package name
                    val record = result.purchaseHistoryRecord
                    // Turns the client type string back into the store enum, the reverse of the
                    // mapping in launchBillingFlow.
                    val type = BillingMapper.toStoreBillingProductType(productType)
                    // Takes the record's first product id; a record with an empty product list
                    // makes first() throw NoSuchElementException.
                    val purchasedProductId = record.products.first()
                    val purchaseToken = record.purchaseToken
                    val purchaseTime = record.purchaseTime
                    // Parses a copy of the record's original JSON and adds packageName to it,
                    // overwriting any packageName key already there.
                    val json = JSONObject(record.originalJson)
                    json.put("packageName", packageName)
                    // The JSON is serialised through the New Relic wrapper, encoded as UTF-8
                    // bytes, then Base64-encoded URL-safe, without line breaks or padding: '+' and
                    // '/' become '-' and '_'. For example, 5 bytes give 7 characters instead of 8
                    // ending in '='.
                    val receipt = Base64.encodeToString(
                        JSONObjectInstrumentation.toString(json).toByteArray(Charsets.UTF_8),
                        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                    )
                    // Arguments in order: the product type, the product id, a null third value,
                    // the token, the time, the DEFERRED state, two false flags, and the encoded
                    // receipt last.
                    StoreBillingPurchase(
                        type,
                        purchasedProductId,
                        null,
                        purchaseToken,
                        purchaseTime,
                        StoreBillingPurchase.State.DEFERRED,
                        false,
                        false,
                        receipt
                    )
                }
            }
        }
    }
}
