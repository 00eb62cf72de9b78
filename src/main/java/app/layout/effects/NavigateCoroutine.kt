/*
 * Each invocation emits the held destination request into the view model's navigationRequests and
 * suspends until emit returns; whatever collects those requests does the navigating.
 */
package app.layout.effects

import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.presentation.NavigationRequest

internal class NavigateCoroutine(
    private val viewModel: ZalraTiaViewModel,
    private val request: NavigationRequest.DestinationRequest,
) {
    suspend operator fun invoke() {
        viewModel.navigationRequests.emit(request)
    }
}
