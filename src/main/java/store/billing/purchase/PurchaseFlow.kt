/*
 * Invoking the object launches a billing flow for the stored product and offer. Because invoke is
 * a BillingManager extension, callers need a BillingManager receiver in scope, as in with(manager)
 * { flow() }.
 */
package store.billing.purchase

import androidx.fragment.app.FragmentActivity
import app.billing2.BillingManager
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType

internal class PurchaseFlow(
    private val activity: FragmentActivity,
    private val productType: StoreBillingProductType,
    private val productId: String,
    private val offerId: String,
) {
    suspend operator fun BillingManager.invoke() : Any? {
        // The stored values pass in the order activity, productType, productId, offerId.
        return launchBillingFlow(activity, productType, productId, offerId)
    }
}
