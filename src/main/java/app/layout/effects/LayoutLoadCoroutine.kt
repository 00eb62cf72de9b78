/*
 * Loads the layout for a LoadLayout action and emits the changes into a flow collector: first a
 * loading change, then either the applied layout or an error. If a layout comes back, the view
 * model's redirection, background action and flash message handlers each see it before the final
 * change is emitted.
 */
package app.layout.effects

import kotlinx.coroutines.rx3.await
import app.core2.Result
import app.core2.getOrNull
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class LayoutLoadCoroutine(
    private val layoutLoadAction: LoadLayout,
    private val viewModel: ZalraTiaViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<LayoutChange>) {
        val block = layoutLoadAction.layoutInfo
        collector.emit(ShowLoading(block))
        val result = viewModel.getLayoutUseCase.execute(
            block.moduleId,
            block.layoutId,
            block.layoutURL,
            block.sectionId,
            position = block.position,
        )
        val layout = result.getOrNull()
        // The handlers run only for a non-null layout, so a failure skips them and goes straight
        // to ShowError.
        if (layout != null) {
            // Waits for the redirection handling to complete before the other handlers run.
            viewModel.layoutRedirectionHandler.handle(layout).await()

            viewModel.backgroundActionsHandler.handle(layout)
            viewModel.layoutFlashMessagesHandler.handle(layout)
        }

        val action: LayoutChange? = when (result) {
            is Result.Success -> ApplyLayoutToState(block, result.value)
            is Result.Failure -> ShowError(block, result.error, false)
        }
        action?.let { collector.emit(it) }
    }
}
