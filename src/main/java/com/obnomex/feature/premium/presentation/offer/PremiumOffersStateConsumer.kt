package com.obnomex.feature.premium.presentation.offer

internal class PremiumOffersStateConsumer(
    private val viewModel: DefaultPremiumOffersViewModel
) : xs.e_2<DefaultPremiumOffersViewModel.ViewState> {

    override fun accept(state: DefaultPremiumOffersViewModel.ViewState) {
        // Publishes every reduced state to the view model's state holder, unfiltered.
        viewModel.state.value = state
    }
}
