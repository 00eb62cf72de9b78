package premium.subscription.retrieve

import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionStatus
import kotlinx.coroutines.flow.update
import viewmodel.StateViewModel

/**
 * Sets the status of the offer named [offerName] (offers are matched by name) and the global status
 * from all the offers (the listed compiled reducer, PremiumFormLambda kind 7): Loading while one
 * offer still loads, else Error when one offer is not a Success, else Success (also for no offers).
 */
internal class OnSetRetrievableStatus(
    private val offerName: String,
    private val state: RetrieveSubscriptionStatus,
) : (RetrieveSubscriptionsState) -> RetrieveSubscriptionsState {

    override fun invoke(current: RetrieveSubscriptionsState): RetrieveSubscriptionsState {
        val offers = current.offers.map { if (it.name == offerName) RetrievableOfferModel(it.name, state) else it }
        val globalState = when {
            offers.any { it.state == RetrieveSubscriptionStatus.Loading } -> RetrieveSubscriptionStatus.Loading
            offers.any { it.state != RetrieveSubscriptionStatus.Success } -> RetrieveSubscriptionStatus.Error
            else -> RetrieveSubscriptionStatus.Success
        }
        return current.copy(offers = offers, globalState = globalState)
    }
}

/**
 * Applies [reducer] to the view model's state (atomically: concurrent offer checks each apply theirs).
 */
internal operator fun <T> StateViewModel<T>.plusAssign(reducer: (T) -> T) = mutableState.update(reducer)
