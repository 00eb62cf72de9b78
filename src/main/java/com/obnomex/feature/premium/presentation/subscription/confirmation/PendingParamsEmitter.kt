/*
 * Emits the provider's current params, as they are, into the view model's actions as a
 * ParamsReceived intent; unlike ParamsCopyEmitter, no field is replaced.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Intent
import header.PremiumConfirmationParamsProvider

class PendingParamsEmitter(
        private val model: PremiumConfirmationViewModel,
        private val paramsSource: PremiumConfirmationParamsProvider
) {
  suspend operator fun invoke() {
    model.actions.emit(Intent.ParamsReceived(paramsSource.params))
  }
}
