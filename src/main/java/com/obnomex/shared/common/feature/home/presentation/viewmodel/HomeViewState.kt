package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.navigation.presentation.NavigationRequest

/**
 * What the home activity shows once its startup work is done.
 */
sealed class HomeViewState {
    /** Show the home screen, opening [request] first when there is one. */
    data class Navigate(val request: NavigationRequest?) : HomeViewState()
}
