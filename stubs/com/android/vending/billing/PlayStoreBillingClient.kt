// Stand-in for the Play store's billing service (the device's store app, which no registry serves; the Play
// Billing library's own client binds to it and finds none here): the billing client that the app's store billing
// (GoogleStoreBillingRepository) talks to, with the library's own types. It connects at once and answers unpaid: it
// lists every product it is asked for (at one placeholder price), holds no purchase, and refuses a purchase flow,
// an acknowledgement or a consumption; nothing is bought through it.
package com.android.vending.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class PlayStoreBillingClient(private val purchasesUpdatedListener: PurchasesUpdatedListener) : BillingClient() {

    private var connected = false

    override fun isReady() = connected

    override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.OK)

    /** Each asked product (the library's params hold them as its short-named list of id and type), for sale. */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), params.zza().map { product ->
            product as QueryProductDetailsParams.Product
            productDetails(product.zza(), product.zzb())
        })

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())

    override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())

    override fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), emptyList())

    /**
     * The store sells nothing: the flow ends at once, and the purchases listener hears it with no purchase, on the
     * main thread after this call returns, as the library tells it.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        result(BillingResponseCode.ITEM_UNAVAILABLE).also {
            Handler(Looper.getMainLooper()).post { purchasesUpdatedListener.onPurchasesUpdated(it, null) }
        }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * The product as the store describes it (the library reads it from the store's JSON): a subscription has one base
     * plan, renewed monthly at the placeholder price; an item is sold once at that price.
     */
    private fun productDetails(productId: String, type: String): ProductDetails {
        val price = """"priceAmountMicros":4990000,"priceCurrencyCode":"EUR","formattedPrice":"4,99 €""""
        val offer = if (type == BillingClient.ProductType.SUBS) {
            """"subscriptionOfferDetails":[{"basePlanId":"monthly","offerIdToken":"offer-$productId","offerTags":[],
                |"pricingPhases":[{$price,"billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}]}]""".trimMargin()
        } else {
            """"oneTimePurchaseOfferDetails":{$price}"""
        }
        val json = """{"productId":"$productId","type":"$type","title":"$productId","name":"$productId","description":"",$offer}"""
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
    }
}
