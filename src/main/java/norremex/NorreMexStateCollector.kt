package norremex

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's state and renders it with [NorreMexHandler].
 */
suspend fun NorreMexFragment.collectNorreMexState() {
    val viewModel = viewModel
    val render = NorreMexHandler(this, 1)
    // collectLatest cancels an unfinished render when a newer state arrives.
    viewModel.state.collectLatest { render(it) }
}
