/*
 * Pushes each reduced screen state into the view model by assigning state.value on every accept
 * call.
 */
package com.obnomex.feature.premium.presentation.offer

internal class PremiumOffersStateConsumer(
    private val viewModel: DefaultPremiumOffersViewModel
) : io.reactivex.rxjava3.functions.Consumer<DefaultPremiumOffersViewModel.ViewState> {

    override fun accept(state: DefaultPremiumOffersViewModel.ViewState) {
        viewModel.state.value = state
    }
}
