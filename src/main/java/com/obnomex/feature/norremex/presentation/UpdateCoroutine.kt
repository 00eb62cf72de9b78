/*
 * Launches the update on the view model's dispatcher and routes failures to NorreMexErrorHandler
 * with 1.
 */
package com.obnomex.feature.norremex.presentation

import app.compose.utils.launchInDispatcher
import app.core2.onFailure
import app.core2.onSuccess
import app.norrovio.NorreMexErrorHandler

fun updateCoroutine(viewModel: NorreMexViewModel, isChecked: Boolean) {
    viewModel.launchInDispatcher {
        viewModel.updateNorreMexUseCase.update(isChecked)
            .onSuccess {
                // State changes only after the update succeeds, so isChecked keeps its old value
                // on failure.
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    isChecked = isChecked,
                    isLoading = false,
                    isEnabled = true
                )
            }
            .onFailure(NorreMexErrorHandler(viewModel, 1))
    }
}
