/*
 * Writes each reduced offer state into the view model's state holder, replacing the previous
 * value.
 */
package com.obnomex.feature.premium.presentation.mirotra

class MiroTraOfferStateConsumer(private val viewModel: MiroTraOfferViewModel) :
    io.reactivex.rxjava3.functions.Consumer<MiroTraOfferViewModel.ViewState> {
    override fun accept(newState: MiroTraOfferViewModel.ViewState) {
        viewModel.state.value = newState
    }
}
