/*
 * Runs the view model's alternative pairing method once and publishes its error message as an
 * error view state only when it fails; success is ignored.
 */
package com.obnomex.feature.pairing.presentation.tv.viewmodel

import app.core2.Result
import event.Event
import pairing.state.AlternativePairingMethodError

class AlternativePairingFailureHandler(private val viewModel: PairingTokenViewModel) {
    suspend fun handle() {
        when (val alternativePairingResult = viewModel.alternativePairingMethod.execute()) {
            is Result.Failure -> {
                // The cast assumes every failure carries an AlternativePairingMethodError; any
                // other error type throws here.
                viewModel.viewStateEvents.value = Event(
                    PairingTokenViewModel.ViewState.Error((alternativePairingResult.error as AlternativePairingMethodError).errorMessage)
                )
            }

            else -> {}
        }
    }
}
