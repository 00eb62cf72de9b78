package store.billing.purchase

import androidx.fragment.app.FragmentActivity
import app.billing2.BillingManager
import com.obnomex.plugin.store.billing.domain.model.StoreBillingReplacementMode

internal class ReplacementPurchaseFlow(
    private val activity: FragmentActivity,
    private val productId: String,
    private val basePlanId: String,
    private val replacementMode: StoreBillingReplacementMode,
    private val oldPurchaseToken: String,
) {
    /**
     * Needs a BillingManager receiver in scope. The store takes basePlanId as the new offer's token
     * and oldPurchaseToken as the replaced purchase's.
     */
    suspend operator fun BillingManager.invoke() : Any? {
        return launchReplacementFlow(activity, productId, oldPurchaseToken, replacementMode, basePlanId)
    }
}
