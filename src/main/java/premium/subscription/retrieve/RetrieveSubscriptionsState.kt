/*
 * Screen state for the subscription-retrieval dialog. It starts with no offers, a Loading overall
 * status and an empty store.
 */
package premium.subscription.retrieve

import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionStatus

data class RetrieveSubscriptionsState(
    val offers: List<RetrievableOfferModel> = emptyList(),
    val globalState: RetrieveSubscriptionStatus = RetrieveSubscriptionStatus.Loading,
    val store: String = ""
) {
    /**
     * Only an overall Error counts, and per-offer errors in offers do not affect it.
     */
    val hasError get() = globalState == RetrieveSubscriptionStatus.Error

    /**
     * True for both Success and Error.
     */
    val isNotLoading get() = globalState != RetrieveSubscriptionStatus.Loading
}
