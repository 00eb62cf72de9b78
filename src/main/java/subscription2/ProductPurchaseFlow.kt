/*
 * Runs a store purchase of one product and publishes the outcome into a LiveData scope as a single
 * Event wrapping a Result. It casts the handler's purchaser to the Google purchaser to reach its
 * billing connection and context. It passes those to connectBilling together with a PurchaseFlow
 * built from the constructor values. Whatever that call returns or throws becomes exactly one
 * emitted event.
 */
package subscription2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveDataScope
import billing.connectBilling
import com.obnomex.feature.premium.presentation.subscription.StoreBillingPurchaseHandler
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.plugin.store.billing.google.presentation.GoogleStoreBillingPurchaser
import event.Event
import store.billing.purchase.PurchaseFlow

class ProductPurchaseFlow(
    private val handler: StoreBillingPurchaseHandler,
    private val activity: FragmentActivity,
    private val productType: StoreBillingProductType,
    private val productId: String,
    private val offerId: String
) {
    suspend operator fun invoke(collector: LiveDataScope<Event<Result<StoreBillingPurchase>>>) {
        // A failure while emitting the success event is reported as a failure event as well
        try {
            // The cast throws ClassCastException when the handler holds another purchaser type;
            // the catch below turns that into a failure event.
            val purchaser = handler.storeBillingPurchaser as GoogleStoreBillingPurchaser
            val purchase = connectBilling(
                purchaser.billingConnection,
                purchaser.billingContext,
                PurchaseFlow(
                    productType = productType,
                    productId = productId,
                    offerId = offerId,
                    activity = activity
                )
            )
            collector.emit(Event(Result.success(purchase)))
        } catch (throwable: Throwable) {
            // Any Throwable from the cast or connectBilling ends up here, so the collector always
            // receives one event, never an escaping exception from this block.
            collector.emit(Event(Result.failure(throwable)))
        }
    }
}
