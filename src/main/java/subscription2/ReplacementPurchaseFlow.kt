/*
 * Replaces an existing purchase with another product and reports the outcome through a LiveData
 * scope as one Event wrapping a Result. It follows the same path as the plain product purchase:
 * cast the handler's purchaser to the Google purchaser, run connectBilling with a replacement
 * flow, then emit a success or failure event. The old purchase is identified by its token, and the
 * replacement mode is handed to the flow unchanged.
 */
package subscription2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveDataScope
import billing.connectBilling
import com.obnomex.feature.premium.presentation.subscription.StoreBillingPurchaseHandler
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.plugin.store.billing.domain.model.StoreBillingReplacementMode
import com.obnomex.plugin.store.billing.google.presentation.GoogleStoreBillingPurchaser
import event.Event
import store.billing.purchase.ReplacementPurchaseFlow as ReplacementFlow

class ReplacementPurchaseFlow(
    private val handler: StoreBillingPurchaseHandler,
    private val activity: FragmentActivity,
    private val oldProductId: String,
    private val productId: String,
    private val offerId: String,
    private val replacementMode: StoreBillingReplacementMode,
    private val productToken: String
) {
    suspend operator fun invoke(collector: LiveDataScope<Event<Result<StoreBillingPurchase>>>) {
        // A failure while emitting the success event is reported as a failure event as well
        try {
            // If the handler holds a non-Google purchaser, this cast throws; the catch reports
            // that as a failure result.
            val purchaser = handler.storeBillingPurchaser as GoogleStoreBillingPurchaser
            val purchase = connectBilling(
                purchaser.billingConnection,
                purchaser.billingContext,
                ReplacementFlow(
                    productId = productId,
                    basePlanId = offerId,
                    activity = activity,
                    replacementMode = replacementMode,
                    oldPurchaseToken = productToken
                )
            )
            collector.emit(Event(Result.success(purchase)))
        } catch (throwable: Throwable) {
            // Every Throwable from the cast, connectBilling or the success emit is wrapped here,
            // so one event is always produced.
            collector.emit(Event(Result.failure(throwable)))
        }
    }
}
