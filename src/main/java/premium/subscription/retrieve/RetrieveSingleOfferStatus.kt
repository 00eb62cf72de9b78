/*
 * Checks one purchase's receipt and reports the outcome to the view model as that offer's status.
 */
package premium.subscription.retrieve

import app.core2.fold
import app.core2.runCatchingSuspend
import com.obnomex.feature.premium.domain.subscription.usecase.GetRetrievablePurchasesUseCase
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionStatus
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogViewModel

internal suspend fun RetrieveSubscriptionsDialogViewModel.retrieveSingleOfferStatus(
    purchase: GetRetrievablePurchasesUseCase.RetrievablePurchase
) {
    // Completion becomes Success and any failure from checkReceipt becomes Error, so one failed
    // receipt does not stop the checks on the other purchases.
    val state = runCatchingSuspend { checkReceipt(purchase) }
        .fold(
            onSuccess = { RetrieveSubscriptionStatus.Success },
            onFailure = { RetrieveSubscriptionStatus.Error },
        )
    // The result is sent through the view model's plusAssign operator, keyed by the offer name.
    this += OnSetRetrievableStatus(
        offerName = purchase.offer.name,
        state = state,
    )
}
