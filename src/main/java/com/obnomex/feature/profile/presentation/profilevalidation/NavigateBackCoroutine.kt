/*
 * Asks the view to navigate to a new change-context destination by emitting a Validate event that
 * the collector forwards to the host.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

import com.obnomex.component.navigation.domain.ChangeContextDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationViewModel.Action

/**
 * Request a navigation to the context change destination.
 */
internal suspend fun navigateBack(model: ProfileValidationViewModel) {
    // The shared events flow has no replay, so the event is lost if no collector is active.
    model.events.emit(
        value = Action.Validate(
            request = NavigationRequest.DestinationRequest(ChangeContextDestination())
        )
    )
}
