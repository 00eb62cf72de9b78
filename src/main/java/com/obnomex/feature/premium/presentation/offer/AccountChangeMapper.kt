/*
 * Wraps an authentication flag in a UserStateChangedState, which PremiumOffersReducer uses to
 * refresh button texts on the current state.
 */
package com.obnomex.feature.premium.presentation.offer

internal object AccountChangeMapper : io.reactivex.rxjava3.functions.Function<Boolean, PremiumOffersViewModel.ViewState> {
    override fun apply(isAuthenticated: Boolean): PremiumOffersViewModel.ViewState {
        return PremiumOffersViewModel.ViewState.UserStateChangedState(isAuthenticated)
    }
}
