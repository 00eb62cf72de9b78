package app.layout.legacy

import app.form.FormSupplier
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import content.metadata.Layout as Layout2

/**
 * Index 0 pairs the layout's redirection action with a FormSupplier. Any other index wraps the
 * background actions handler call in Xu.f_2.S instead.
 */
class LayoutFlowMapper(val viewModel: LegacyZalraTiaViewModel, val index: Int) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        if (index == 0) {
            val layout = value as Layout2
            val observeOn = viewModel.handleLayoutRedirectionActionUseCase
                .handleLayoutRedirectionAction(layout)
            val mapper = FormSupplier(layout, 3)
            return io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle(observeOn, mapper, null)
        }
        val layout = value as Layout2?
        val single = kotlinx.coroutines.rx3.rxCompletable(kotlinx.coroutines.Dispatchers.Default) {
            viewModel.backgroundActionsHandler.handle(layout!!)
        }
        val mapper = FormSupplier(layout, 3)
        return io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle(single, mapper, null)
    }
}
