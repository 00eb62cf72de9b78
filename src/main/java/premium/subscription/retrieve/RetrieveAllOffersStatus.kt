/*
 * Resets the offer list so every purchase shows as Loading, then checks all receipts at the same
 * time in the given scope and suspends until every check has finished.
 */
package premium.subscription.retrieve

import com.obnomex.feature.premium.domain.subscription.usecase.GetRetrievablePurchasesUseCase
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionStatus
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun RetrieveSubscriptionsDialogViewModel.retrieveAllOffersStatus(
    scope: CoroutineScope,
    purchases: List<GetRetrievablePurchasesUseCase.RetrievablePurchase>
) {
    val oldState = mutableState.value
    // Replaces any earlier offer list, with one Loading entry per purchase in purchase order.
    mutableState.value = oldState.copy(
        offers = purchases.map { RetrievableOfferModel(it.offer.name, RetrieveSubscriptionStatus.Loading) }
    )

    purchases
        .map {
            // Each launched job updates its own offer status when it finishes. joinAll keeps this
            // function suspended until all of them complete.
            scope.launch { retrieveSingleOfferStatus(it) }
        }
        .joinAll()

    // With no purchases there are no per-offer updates, so the overall status is set to Success
    // directly. Otherwise globalState is not changed here.
    if (purchases.isEmpty()) {
        mutableState.value = mutableState.value.copy(globalState = RetrieveSubscriptionStatus.Success)
    }
}
