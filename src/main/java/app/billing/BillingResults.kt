package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/**
 * Billing results the billing override callback logs (the billing library's own values).
 */
object BillingResults {
    val overrideFailed: BillingResult = BillingResult.newBuilder()
        .setResponseCode(BillingClient.BillingResponseCode.ERROR)
        .setDebugMessage("An error occurred while retrieving billing override.")
        .build()
}
