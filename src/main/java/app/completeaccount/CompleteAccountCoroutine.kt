package app.completeaccount

import accountcompletion.PositiveAction
import androidx.core.os.bundleOf
import app.compose.utils.collectEvents

// Collects the dialog view model's events for as long as the returned block runs
internal fun CompleteAccountScreenState.eventCollector(): suspend () -> Unit = {
    viewModel.collectEvents {
        // Closed first, so that what the answer opens goes on the back stack after it.
        parentFragmentManager.popBackStack()
        parentFragmentManager.setFragmentResult(CompleteAccountScreenState.RESULT_KEY, bundleOf(CompleteAccountScreenState.COMPLETE_NOW to (it == PositiveAction)))
    }
}
