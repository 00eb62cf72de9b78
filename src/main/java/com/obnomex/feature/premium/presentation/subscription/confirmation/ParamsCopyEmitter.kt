/*
 * Reads the provider's current params once and emits them into the view model's actions as a
 * ParamsReceived intent. A new params object is built from offer, receipt model, origin and orphan
 * flag, with an empty list as the last argument in place of the provider's value.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Intent
import header.PremiumConfirmationParamsProvider

class ParamsCopyEmitter(
        private val model: PremiumConfirmationViewModel,
        private val paramsSource: PremiumConfirmationParamsProvider
) {
  suspend operator fun invoke() {
    val params = paramsSource.params
    model.actions.emit(
            Intent.ParamsReceived(
                    PremiumConfirmationParams(
                            params.offer,
                            params.receiptModel,
                            params.origin,
                            params.isOrphan,
                            emptyList()
                    )
            )
    )
  }
}
