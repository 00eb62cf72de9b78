package com.obnomex.feature.premium.presentation.offer

/**
 * Wraps each authentication flag in a UserStateChangedState so the reducer can refresh button
 * texts.
 */
internal object AccountChangeMapper : xs.f_2<Boolean, PremiumOffersViewModel.ChangeState> {
    override fun apply(isAuthenticated: Boolean): PremiumOffersViewModel.ChangeState {
        return PremiumOffersViewModel.ChangeState.UserStateChangedState(isAuthenticated)
    }
}
