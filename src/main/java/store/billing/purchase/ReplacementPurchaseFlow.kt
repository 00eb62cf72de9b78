package store.billing.purchase

import androidx.fragment.app.FragmentActivity
import app.billing2.BillingManager
import com.obnomex.plugin.store.billing.domain.model.StoreBillingReplacementMode

internal class ReplacementPurchaseFlow(
    private val activity: FragmentActivity,
    private val productId: String,
    private val basePlanId: String?,
    private val replacementMode: StoreBillingReplacementMode,
    private val oldPurchaseToken: String,
) {
    /**
     * Needs a BillingManager receiver in scope. oldPurchaseToken is required, while basePlanId may
     * be null and is passed through unchanged.
     */
    suspend operator fun BillingManager.invoke() : Any? {
        return launchReplacementFlow(activity, productId, basePlanId, replacementMode, oldPurchaseToken)
    }
}
