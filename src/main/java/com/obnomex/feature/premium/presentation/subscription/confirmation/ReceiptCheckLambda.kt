/*
 * Turns a CheckReceipt message into the view model's flow of actions by running three gates in
 * order: authentication, email validation for non-pairing users, then the receipt check. As an
 * extension on PremiumConfirmationViewModel, it uses the view model's userSupplier, its email
 * validation use case and navigationEvents. Each early exit returns a single action that carries
 * the original params.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import app.premium4.PremiumAuthenticationRequest
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.presentation.subscription.model.PremiumAuthenticationRequestScreen
import com.obnomex.utils.user.model.UserLoginProvider
import event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Asks for authentication or email validation when needed, otherwise checks the purchase receipt.
 */
internal fun PremiumConfirmationViewModel.handleMessage(
    message: PremiumConfirmationViewModel.Message
): Flow<PremiumConfirmationViewModel.Action> {
    return when (message) {
        is PremiumConfirmationViewModel.Message.CheckReceipt -> {
            if (!userSupplier.isAuthenticated()) {
                return flowOf(PremiumConfirmationViewModel.Action.AuthenticationRequired(message.params))
            }
            val user = userSupplier.getUser()
            // A null user also enters this branch, because null never equals PAIRING; only pairing
            // logins skip email validation.
            if (user?.loginProvider != UserLoginProvider.PAIRING) {
                val entryPoint = EmailValidationEntryPoint.SUBSCRIPTION
                // Email validation is requested only when it is still pending and enabled for this entry point
                if (shouldAskForEmailValidationUseCase.shouldAskForEmailValidation(entryPoint)) {
                    // The request opens the email validation screen with no fields and marks the
                    // subscription as already confirmed.
                    val request = PremiumAuthenticationRequest(
                        PremiumAuthenticationRequestScreen.EMAIL_VALIDATION,
                        false,
                        fields = emptyList(),
                        hasSubscriptionConfirmed = true
                    )
                    // Navigation is posted before the action is returned, so the validation screen
                    // is shown while the receipt check is skipped.
                    navigationEvents.postValue(Event(PremiumConfirmationViewModel.NavigationEvent.ShowAuthentication(request)))
                    return flowOf(PremiumConfirmationViewModel.Action.EmailValidationRequired(message.params))
                }
            }
            val receiptModel = message.params.receiptModel
            // The when is exhaustive over the sealed model, so any new receipt type needs a
            // mapping here; Partner maps to a marker that carries no data, and MiroTra forwards
            // only its code.
            val checkReceiptParam = when (receiptModel) {
                is PremiumReceiptModel.StoreBilling -> CheckReceiptUseCase.CheckReceiptResult.StoreBilling(
                    receiptModel.receipt,
                    receiptModel.purchase,
                    receiptModel.isUpgrade,
                    receiptModel.isRetrieve,
                    receiptModel.isDeferred
                )
                is PremiumReceiptModel.Partner -> CheckReceiptUseCase.CheckReceiptResult.Partner
                is PremiumReceiptModel.MiroTra -> CheckReceiptUseCase.CheckReceiptResult.MiroTra(
                    receiptModel.miroTraCode
                )
            }
            // Wrapping the call in flow delays checkReceipt until the returned flow is collected.
            flow {
                emitAll(checkReceipt(message.params, receiptModel, checkReceiptParam))
            }
        }
    }
}
