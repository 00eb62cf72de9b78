/*
 * Maps any Throwable into an ErrorState for the refresh's arguments, keeping the throwable. The
 * error's type is never inspected, so every failure gets the same error title and warning text
 * from the view model's resource provider.
 */
package com.obnomex.feature.premium.presentation.offer

import io.reactivex.rxjava3.functions.Function

class SubscribeWarningErrorMapper(
    private val result: PremiumOffersViewModel.Action.Refresh,
    private val viewModel: PremiumOffersViewModel,
) : Function<Throwable, PremiumOffersViewModel.ViewState> {
    override fun apply(it: Throwable): PremiumOffersViewModel.ViewState = run {
        val offersOptions = result.arguments
        val subscribeWarningResourceProvider = viewModel.resourceProvider
        PremiumOffersViewModel.ViewState.ErrorState(
            offersOptions,
            subscribeWarningResourceProvider.errorTitle,
            subscribeWarningResourceProvider.warningText,
            it,
        )
    }
}
