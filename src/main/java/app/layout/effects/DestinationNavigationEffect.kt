/*
 * Emits a destination request for one layout destination on the view model's navigation requests.
 * Because execute is a suspend function, it must be called from a coroutine.
 */
package app.layout.effects

import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.component.navigation.presentation.NavigationRequest

class DestinationNavigationEffect(
    val model: ZalraTiaViewModel,
    val destination: LayoutDestination,
) {
    /**
     * Requests the destination as ItemActionNavigationEffect does: the request carries no focus
     * flag.
     */
    suspend fun execute() {
        model.navigationRequests.emit(
            NavigationRequest.DestinationRequest(
                destination = destination,
            )
        )
    }
}
