package com.obnomex.feature.landing.presentation

import xs.e_2

internal class LandingStateConsumer(val viewModel: LandingViewModel) : e_2<LandingViewModel.State> {
    override fun accept(state: LandingViewModel.State) {
        // Every mapped state, Success or Error, is pushed to uiState.
        viewModel.uiState.l(null, state)
    }
}
