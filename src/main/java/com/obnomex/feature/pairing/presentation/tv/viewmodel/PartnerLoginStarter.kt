/*
 * Starts partner login by showing full-screen loading and running the partner login use case. On
 * success it emits a loading step, and on failure it hands the error to the shared pairing error
 * handler.
 */
package com.obnomex.feature.pairing.presentation.tv.viewmodel

import app.auth.step.LoadingStep
import app.core2.Result
import event.Event
import app.pairing6.HandlePairingErrorLambda
import com.obnomex.feature.authentication.presentation.tv.partner.NoPartnerLoginUseCase

class PartnerLoginStarter(private val viewModel: PairingTokenViewModel) {
    suspend fun start() {
        viewModel.viewStateEvents.postValue(Event(PairingFullScreenLoading))

        // This cast only succeeds when the injected use case is a NoPartnerLoginUseCase.
        when (val result = (viewModel.partnerLoginUseCase as NoPartnerLoginUseCase).execute()) {
            is Result.Success<*> -> {
                viewModel.loadingState.value = Event(LoadingStep)
            }
            is Result.Failure -> {
                // The error must be a Throwable; a handler is built around the view model and
                // invoked at once.
                HandlePairingErrorLambda(viewModel)(result.error as Throwable)
            }
        }
    }
}
