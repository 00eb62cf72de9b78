/*
 * For each flash message, first reports its text and severity to the tagging plan, then shows it
 * as a snackbar whose style matches the severity.
 */
package home

import kotlinx.coroutines.flow.FlowCollector
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessage.Severity
import com.obnomex.shared.common.feature.home.presentation.viewmodel.SnackbarViewModel
import com.obnomex.tornado.compose.molecule.snackbar.SnackbarType

class SnackbarMessageEmitter(val viewModel: SnackbarViewModel) : FlowCollector<FlashMessage> {

    override suspend fun emit(value: FlashMessage) {
        // The tag carries the lowercased enum name, for example Severity.WARNING becomes
        // "warning", so renaming a constant changes the tagged value.
        viewModel.flashMessageTaggingPlan.notifyPair(
            value.text,
            value.severity.name.lowercase()
        )
        viewModel.snackbarHostState.showSnackbar(
            value.text,
            when (value.severity) {
                Severity.ERROR -> SnackbarType.ERROR
                // Success messages use the SUCCESS snackbar style. This when is exhaustive, so
                // a new Severity needs its own branch.
                Severity.SUCCESS -> SnackbarType.SUCCESS
                Severity.WARNING -> SnackbarType.WARNING
                Severity.SYSTEM -> SnackbarType.SYSTEM
            }
        )
    }
}
