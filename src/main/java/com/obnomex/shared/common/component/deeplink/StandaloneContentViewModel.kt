/*
 * Supplies a navigation view model built on the shared navigation event use case. canHandle
 * answers false for every request, so this target declines each navigation request it is offered.
 */
package com.obnomex.shared.common.component.deeplink

import com.obnomex.component.layout.presentation.TargetNavigationViewModel
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.common.feature.home.usecase.DeepLinkToNavigationRequestUseCase
import javax.inject.Inject

class StandaloneContentViewModel @Inject constructor(
    navigationEventUseCase: NavigationEventUseCase,
    private val deepLinkToNavigationRequestUseCase: DeepLinkToNavigationRequestUseCase
) : TargetNavigationViewModel(navigationEventUseCase) {
    override fun canHandle(request: NavigationRequest): Boolean {
        return false
    }
}
