/*
 * Forwards each navigation request the view model emits to onNavigate; collect suspends until the
 * flow ends or the calling coroutine is cancelled.
 */
package app.layout

import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.presentation.NavigationRequest

private class LayoutStateCollector(
    private val viewModel: ZalraTiaViewModel,
    private val onNavigate: (NavigationRequest) -> Unit,
) {
    suspend fun collect() {
        viewModel.navigationEvents.collect { onNavigate(it) }
    }
}
