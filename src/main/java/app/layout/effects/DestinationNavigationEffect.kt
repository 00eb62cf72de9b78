package app.layout.effects

import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.component.navigation.presentation.NavigationRequest

class DestinationNavigationEffect(
    val model: ZalraTiaViewModel,
    val destination: LayoutDestination,
) {
    /**
     * Always asks for focus on the destination, unlike ItemActionNavigationEffect, which does not
     * pass hasFocus.
     */
    suspend fun execute() {
        model.navigationRequests.emit(
            NavigationRequest.DestinationRequest(
                navigationDestination = destination,
                hasFocus = true
            )
        )
    }
}
