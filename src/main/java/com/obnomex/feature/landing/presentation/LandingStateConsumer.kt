/*
 * Rx consumer that writes each emitted landing State into the view model's uiState flow, replacing
 * the previous value.
 */
package com.obnomex.feature.landing.presentation

import io.reactivex.rxjava3.functions.Consumer

internal class LandingStateConsumer(val viewModel: LandingViewModel) : Consumer<LandingViewModel.State> {
    override fun accept(state: LandingViewModel.State) {
        viewModel.uiState.value = state
    }
}
