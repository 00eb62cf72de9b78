/*
 * Checks the first subscription in a list and raises a 404 SubscriptionApiErrorException when it
 * has no current contract, unless cancelled subscriptions are allowed.
 */
package app.premium.subscription2

import com.obnomex.feature.premium.data.subscription.model.Subscription
import com.obnomex.feature.premium.domain.subscription.model.SubscriptionApiError
import com.obnomex.feature.premium.domain.subscription.model.SubscriptionApiErrorException
import io.reactivex.rxjava3.functions.Function

internal class SubscriptionValidator(private val allowCancelled: Boolean) :
    Function<List<Subscription>, Unit> {

    override fun apply(subscriptions: List<Subscription>) {
        // Only the first element is checked, and an empty list makes first() throw
        // NoSuchElementException.
        val subscription = subscriptions.first()
        if (!allowCancelled && subscription.currentContract == null) {
            throw SubscriptionApiErrorException(SubscriptionApiError(404, null))
        }
    }
}
