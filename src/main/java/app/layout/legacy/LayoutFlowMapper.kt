/*
 * Maps each layout to a Single that first completes a side-effecting action and then emits the
 * same layout unchanged, so later stages only see it once the action has finished.
 */
package app.layout.legacy

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import content.metadata.Layout

/**
 * Index 0 runs the layout's redirection action, any other index its background actions; both
 * then emit the layout.
 */
class LayoutFlowMapper(val viewModel: LegacyZalraTiaViewModel, val index: Int) : io.reactivex.rxjava3.functions.Function<Layout, io.reactivex.rxjava3.core.Single<Layout>> {
    override fun apply(value: Layout): io.reactivex.rxjava3.core.Single<Layout> {
        if (index == 0) {
            val layout = value
            val observeOn = viewModel.handleLayoutRedirectionActionUseCase
                .handleRedirection(layout)
            return observeOn.toSingleDefault(layout)
        }
        val layout = value
        // A throw from the background actions errors the Single instead of emitting the layout.
        val single = kotlinx.coroutines.rx3.rxCompletable(kotlinx.coroutines.Dispatchers.Default) {
            viewModel.handleBackgroundActions.handleBackgroundActions(layout)
        }
        return single.toSingleDefault(layout)
    }
}
