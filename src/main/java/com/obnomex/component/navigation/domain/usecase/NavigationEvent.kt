/*
 * Result of resolving a navigation request: either a finished destination, or another request that
 * must be resolved in turn.
 */
package com.obnomex.component.navigation.domain.usecase

import com.obnomex.component.navigation.domain.Destination
import com.obnomex.component.navigation.presentation.NavigationRequest

sealed class NavigationEvent {
    class DestinationEvent(val destination: Destination) : NavigationEvent()
    class RequestEvent(val request: NavigationRequest) : NavigationEvent()
}
