package layout.presentation

import com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel
import content.metadata.Layout
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run for [viewModel]: hands [layout], which must be set, to its background actions.
 */
fun appDestinationCoroutine(
    viewModel: AppDestinationViewModel,
    layout: Layout?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.handleBackgroundActions.handleBackgroundActions(layout!!)
}
