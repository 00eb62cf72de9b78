package com.obnomex.plugin.store.billing.google.data.repository

import android.content.Context
import android.util.Log
import app.billing2.BillingManager
import app.marker2.StoreBillingInfoRepository
import billingerror.BillingResultError
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.vending.billing.PlayStoreBillingClient
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.plugin.store.billing.domain.model.StoreBillingException
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Google store billing implementation of [StoreBillingRepository] / [StoreBillingInfoRepository].
 */
class GoogleStoreBillingRepository @Inject constructor(
    val context: Context,
    val dispatcherProvider: DispatcherProvider,
) : StoreBillingRepository, StoreBillingInfoRepository {

    /**
     * Runs the Play Billing calls. Its client, the Play store's stand-in (stubs/), sends purchase
     * flow results to the manager's listener.
     */
    val billingManager = BillingManager(context, dispatcherProvider).apply {
        billingClient = PlayStoreBillingClient(listener)
    }

    /**
     * Connects the client first when it is not ready. A setup that does not end with OK throws a
     * StoreBillingException carrying the Play response code.
     */
    suspend fun connectedBillingManager(): BillingManager {
        val client = billingManager.billingClient
        if (!client.isReady) {
            suspendCancellableCoroutine<Unit> { continuation ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (!continuation.isActive) return
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            continuation.resume(Unit)
                        } else {
                            continuation.resumeWithException(billingException(billingResult))
                        }
                    }

                    // The next call connects again, as the client is then no longer ready.
                    override fun onBillingServiceDisconnected() = Unit
                })
            }
        }
        return billingManager
    }

    override suspend fun queryBillingData(): List<StoreBillingPurchase> =
        connectedBillingManager().queryAllPurchases()

    override suspend fun getInAppPurchases(): List<StoreBillingPurchase> =
        connectedBillingManager().queryPurchasesByType("inapp")

    /**
     * Consumes the one-time purchase in the store, so that it can be bought again; a result other
     * than OK throws a StoreBillingException.
     */
    override suspend fun consume(purchase: StoreBillingPurchase) {
        val client = connectedBillingManager().billingClient
        suspendCancellableCoroutine<Unit> { continuation ->
            val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            client.consumeAsync(params) { billingResult, _ ->
                if (!continuation.isActive) return@consumeAsync
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(Unit)
                } else {
                    continuation.resumeWithException(billingException(billingResult))
                }
            }
        }
    }

    /**
     * Logs a purchase that the backend did not accept; the purchase itself stays in the store.
     */
    override fun onPurchaseFailure(
        stackTrace: String,
        pspCode: String,
        offer: SubscribableOffer,
        receipt: String,
        purchase: StoreBillingPurchase,
    ) {
        Log.e(
            "GoogleStoreBilling",
            "Purchase not accepted (psp $pspCode, offer ${offer.code}, product ${purchase.productId}, " +
                "order ${purchase.orderId}): $stackTrace"
        )
    }

    private fun billingException(billingResult: BillingResult) =
        StoreBillingException(BillingResultError(billingResult.responseCode, billingResult.debugMessage), platform = "googleplay")
}
