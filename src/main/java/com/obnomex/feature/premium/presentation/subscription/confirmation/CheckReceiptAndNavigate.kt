/*
 * Runs the final receipt check for one offer, clears stored pending purchases, records a tracking
 * event and then decides how the confirmation screen continues. The steps run one after another in
 * a single suspend call, so tracking starts only after the check and the purge have returned. The
 * result is always Result.Success wrapping a flow of Actions: empty for the SETTINGS origin, where
 * a Quit effect is posted instead, and otherwise a single ReceiptChecked action carrying the
 * confirmation params.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Action
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Effect
import app.core2.Result
import event.Event
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import navigation.Quit

class CheckReceiptAndNavigate(
        private val viewModel: PremiumConfirmationViewModel,
        private val offer: SubscribableOffer,
        private val purchaseToken: String?,
        private val transactionId: String?,
        private val checkReceiptRequest: CheckReceiptUseCase.CheckReceiptRequest,
        private val receiptRequest: PremiumConfirmationParams
) {
  suspend operator fun invoke() =
          run {
            viewModel.checkReceiptUseCase(offer, purchaseToken, transactionId, checkReceiptRequest)

            (viewModel.clearOrphanPurchaseUseCase.orphanPurchaseStorage as SharedPreferencesStoreBillingOrphanPurchaseStorage)
                    .clearPendingPurchases()
            // collect() with no body runs the tracking flow to its end and drops its values; the
            // suspend call waits until tracking finishes.
            viewModel.tracker.track("PremiumConfirmation", receiptRequest.wordings).collect()

            // The SETTINGS origin leaves the screen at once instead of moving it to a success
            // state.
            if (receiptRequest.origin == PremiumSubscriptionOrigin.SETTINGS) {
              viewModel.events.post(
                      Event(
                              Effect.Quit(
                                      Quit(false, false, receiptRequest.offer)
                              )
                      )
              )
              // An empty flow here means the reducer gets no ReceiptChecked action, so the state
              // stays as it was while the Quit effect is handled.
              Result.Success(flowOf<Action>())
            } else {
              Result.Success(flowOf<Action>(Action.ReceiptChecked(receiptRequest)))
            }
          }
}
