/*
 * Handles the events produced when one navigation entry is resolved and feeds them back into the
 * home view model. A resolved destination becomes a ReplaceContent action for that entry, while a
 * further navigation request is passed on to onNavigationRequest.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import io.reactivex.rxjava3.functions.Consumer

class NavigationEventConsumer(
    val homeViewModel: HomeViewModel,
    val navigationEntry: NavigationEntry
) : Consumer<NavigationEvent> {

    /**
     * The captured entry is attached only to destination events; requests are passed on without
     * it.
     */
    override fun accept(navigationEvent: NavigationEvent) {
        when (navigationEvent) {
            is NavigationEvent.DestinationEvent -> homeViewModel.onAction(
                HomeViewModel.Action.ReplaceContent(
                    navigationEntry = navigationEntry,
                    destination = navigationEvent.destination
                )
            )

            is NavigationEvent.RequestEvent -> {
                homeViewModel.onNavigationRequest(navigationEvent.request)
            }
        }
    }
}
