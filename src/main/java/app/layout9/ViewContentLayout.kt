package app.layout9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.layout.LayoutScreen

/**
 * The content of a ZalraTiaComposeView: nothing before attach, then the layout screen of the
 * attached section, with the view's block renderer and template factories; its navigation requests
 * go to the interceptor that attach was given.
 */
@Composable
internal fun ZalraTiaComposeView.ViewContentLayout(blocksState: MutableState<BlockLayout>) {
    when (val state = blocksState.value) {
        Uninitialized -> Unit
        is Initialized -> LayoutScreen(
            viewModel = state.viewModel,
            content = state.request,
            config = state.config,
            blockRenderer = blockRenderer,
            templateFactories = layoutRouter,
            onNavigationRequest = { request -> state.interceptor.canHandle(request) },
        )
    }
}
