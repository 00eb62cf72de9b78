package app.layout9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import app.layout.LayoutScreen
import injection.LocalToothpickScope

/**
 * The content of a ZalraTiaComposeView: nothing before attach, then the layout screen of the
 * attached section, with the view's block renderer and template factories and, for the blocks that
 * take their styles from it, the scope attach was given; its navigation requests go to the
 * interceptor that attach was given.
 */
@Composable
internal fun ZalraTiaComposeView.ViewContentLayout(blocksState: MutableState<BlockLayout>) {
    when (val state = blocksState.value) {
        Uninitialized -> Unit
        is Initialized -> CompositionLocalProvider(LocalToothpickScope provides toothpickScope) {
            LayoutScreen(
                viewModel = state.viewModel,
                content = state.request,
                config = state.config,
                blockRenderer = blockRenderer,
                templateFactories = layoutRouter,
                onNavigationRequest = { request -> state.interceptor.canHandle(request) },
            )
        }
    }
}
