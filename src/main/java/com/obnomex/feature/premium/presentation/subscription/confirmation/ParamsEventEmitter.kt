/*
 * Sends an already-built params object unchanged into the view model's actions as a ParamsReceived
 * intent, suspending until emit returns.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Intent

class ParamsEventEmitter(
        private val model: PremiumConfirmationViewModel,
        private val params: PremiumConfirmationParams
) {
  suspend operator fun invoke() {
    model.actions.emit(Intent.ParamsReceived(params))
  }
}
