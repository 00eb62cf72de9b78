package billing

import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.plugin.store.billing.google.data.repository.GoogleStoreBillingRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import store.billing.purchase.PurchaseFlow
import store.billing.purchase.ReplacementPurchaseFlow

/**
 * Runs [flow] on [context] against the store's billing client, connected first. A connection that
 * fails, and a flow that ends with no purchase (refused, or left by the user), throw the store's StoreBillingException.
 */
internal suspend fun connectBilling(
    connection: GoogleStoreBillingRepository,
    context: CoroutineContext,
    flow: PurchaseFlow,
): StoreBillingPurchase = withContext(context) {
    val manager = connection.connectedBillingManager()
    with(flow) { manager.invoke() } as StoreBillingPurchase
}

/** As [connectBilling] for a purchase, for [flow] replacing a purchase by another product. */
internal suspend fun connectBilling(
    connection: GoogleStoreBillingRepository,
    context: CoroutineContext,
    flow: ReplacementPurchaseFlow,
): StoreBillingPurchase = withContext(context) {
    val manager = connection.connectedBillingManager()
    with(flow) { manager.invoke() } as StoreBillingPurchase
}
