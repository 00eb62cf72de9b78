package com.obnomex.feature.pairing.presentation.tv.viewmodel

import app.auth.step.LoadingStep
import app.core2.Result
import event.Event

class PartnerLoginStarter(private val viewModel: PairingTokenViewModel) {
    suspend fun start() {
        viewModel.viewStateEvents.postValue(Event(PairingFullScreenLoading))

        when (val result = viewModel.partnerLoginUseCase.execute()) {
            is Result.Success -> {
                viewModel.loadingState.value = Event(LoadingStep)
            }
            is Result.Failure -> {
                viewModel.onPairingTokenErrorHandler(result.error)
            }
        }
    }
}
