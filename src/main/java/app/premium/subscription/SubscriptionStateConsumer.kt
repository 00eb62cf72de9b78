package app.premium.subscription

import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl
import io.reactivex.rxjava3.functions.Consumer
import store.StoreState

class SubscriptionStateConsumer constructor(
    private val repository: SubscriptionWithStoreInfoRepositoryImpl,
    private val mode: Int,
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (mode) {
            // Mode 0 expects a StoreState; any other type makes the cast throw ClassCastException.
            0 -> when (val state = t as StoreState) {
                is StoreState.Active -> repository.onUidChanged(state.subscription.id)
                is StoreState.Idle -> repository.onUidChanged(null)
                is StoreState.Pending -> { /* Do nothing */
                }
            }
            else -> {
                // Every mode other than 0 expects a Triple whose three items are all lists.
                val triple = t as Triple<*, *, *>
                repository.onListsReceived(
                    triple.first as List<*>,
                    triple.second as List<*>,
                    triple.third as List<*>
                )
            }
        }
    }
}
