package app.completeaccount

import app.compose.utils.collectEvents

// Collects the dialog view model's events for as long as the returned block runs
internal fun CompleteAccountScreenState.eventCollector(): suspend () -> Unit = {
    collectEvents(viewModel) { parentFragmentManager.popBackStack() }
}
