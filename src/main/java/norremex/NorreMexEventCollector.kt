package norremex

import app.compose.utils.collectEvents

/**
 * Collects the view model's ui events and handles them with [NorreMexHandler].
 */
suspend fun NorreMexFragment.collectNorreMexEvents() {
    // Index 0 makes the handler treat every collected value as UiEvent.
    viewModel.collectEvents(NorreMexHandler(this, 0))
}
