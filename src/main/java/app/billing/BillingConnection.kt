package app.billing

import com.android.billingclient.api.BillingResult

/**
 * The billing client connection as the billing override callback sees it: it logs the outcome of
 * a billing call (error code, operation, result).
 */
interface BillingConnection {
    fun logResult(errorCode: Int, operation: Int, result: BillingResult)
}
