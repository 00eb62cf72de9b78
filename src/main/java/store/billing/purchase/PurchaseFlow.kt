package store.billing.purchase

import androidx.fragment.app.G_2
import app.billing2.BillingManager
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType

internal class PurchaseFlow(
    private val activity: G_2,
    private val productType: StoreBillingProductType,
    private val offerId: String?,
    private val basePlanId: String?,
) {
    /**
     * Member extension operator, so it is callable only with a BillingManager receiver in scope,
     * e.g. with(manager) { flow() }.
     */
    suspend operator fun BillingManager.invoke() : Any? {
        return launchBillingFlow(activity, productType, offerId, basePlanId)
    }
}
