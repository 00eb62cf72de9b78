/*
 * Builds the action stream for one ParamsReceived intent. It first emits Init with the intent's
 * params, which the reducer turns into Loading. It then forwards every action from the view
 * model's receipt-check flow, which is built from those params, the offer, and the receipt model's
 * variant ID and PSP code.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Action
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.Intent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ReceiptResultCollector(
        private val intent: Intent.ParamsReceived,
        private val viewModel: PremiumConfirmationViewModel,
        private val receiptModel: PremiumReceiptModel,
        private val checkReceiptRequest: CheckReceiptUseCase.CheckReceiptRequest?
) {
  suspend operator fun invoke(collector: FlowCollector<Action>) {
    collector.emit(Action.Init(intent.params))
    val params = intent.params
    val flow = viewModel.checkReceiptFlow(
            params,
            params.offer,
            receiptModel.variantId,
            receiptModel.pspCode,
            checkReceiptRequest
    )
    // emitAll suspends until the check flow completes, so the collector sees Init, then the
    // check's actions in order; the nullable request is passed on as is.
    collector.emitAll(flow)
  }
}
