/*
 * Routes RxJava emissions into the subscription repository, choosing the path by mode. User-state
 * changes become onUserChanged calls with the user id, or null for anonymous users. Other modes
 * unpack a triple of subscriptions, strings and products into updateState.
 */
package app.premium.subscription

import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl
import io.reactivex.rxjava3.functions.Consumer
import account.UserState
import com.obnomex.feature.premium.domain.subscription.model.Product
import com.obnomex.feature.premium.domain.subscription.model.Subscription

class SubscriptionStateConsumer constructor(
    private val repository: SubscriptionWithStoreInfoRepositoryImpl,
    private val mode: Int,
) : Consumer<Any> {
    override fun accept(t: Any) {
        // Only 0 is special; modes 1 and 2 both take the else branch.
        when (mode) {
            // Mode 0 expects a UserState; any other type makes the cast throw ClassCastException.
            0 -> when (val state = t as UserState) {
                is UserState.LoggedIn -> repository.onUserChanged(state.user.id)
                is UserState.UserChanged -> repository.onUserChanged(state.user.id)
                is UserState.Anonymous -> repository.onUserChanged(null)
            }
            else -> {
                // The element casts are unchecked because of erasure, so a list holding the wrong
                // element type fails only when the repository reads it.
                val triple = t as Triple<*, *, *>
                @Suppress("UNCHECKED_CAST")
                repository.updateState(
                    triple.first as List<Subscription>,
                    triple.second as List<String>,
                    triple.third as List<Product>
                )
            }
        }
    }
}
