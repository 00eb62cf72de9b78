/*
 * Switches from token pairing to the alternative method by stopping polling and resetting the view
 * to its initialized state. It then runs the alternative pairing method and emits a loading step
 * on success or the error message on failure.
 */
package com.obnomex.feature.pairing.presentation.tv.viewmodel

import app.auth.step.LoadingStep
import app.core2.Result
import event.Event
import pairing.state.AlternativePairingMethodError

class AlternativePairingStarter(private val viewModel: PairingTokenViewModel) {
    suspend fun start() {
        val previousViewState = viewModel.viewStateEvents
        viewModel.stopPolling()
        previousViewState.postValue(Event(PairingTokenViewModel.ViewState.Initialized(viewModel.viewInfoLegacy)))

        when (val loginAlternativeResult = viewModel.alternativePairingMethod.execute()) {
            is Result.Success<*> -> {
                viewModel.loadingState.value = Event(LoadingStep)
            }

            is Result.Failure -> {
                previousViewState.postValue(Event(PairingTokenViewModel.ViewState.Error((loginAlternativeResult.error as AlternativePairingMethodError).errorMessage)))
            }
        }
    }
}
