/*
 * Sends observed FormViewModel output to the fragment side of a FormFragmentDelegate. Each value
 * is cast to the type its kind expects. A mismatched value throws ClassCastException, and an
 * unexpected subtype throws NoWhenBranchMatchedException.
 */
package app.form2

import event.Event
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageStore
import com.obnomex.feature.form.presentation.ConfirmQuit
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import events.FormResult
import com.obnomex.feature.form.presentation.FormViewModel
import com.obnomex.feature.form.presentation.Quit

// Observer callback of a FormFragmentDelegate: kind 0 renders the view state, 1 forwards form results,
// 2 shows flash messages, any other kind handles quit requests
class FormFragmentDelegateCallback(
    private val delegate: FormFragmentDelegate,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> delegate.renderState(value as FormViewModel.ViewState)
            1 -> {
                val result = value as FormResult
                // The result is wrapped in an Event before being handed to the shared view model's
                // formResultEvent.
                delegate.sharedViewModel.formResultEvent.l(Event(result))
            }
            2 -> {
                val message = value as FormViewModel.MessageEvent
                // Only the Flash message subtype is handled here.
                if (message !is FormViewModel.MessageEvent.Flash) {
                    throw NoWhenBranchMatchedException()
                }
                val model = delegate.viewModel
                val text = message.message
                val severity = message.severity
                (model.flashMessageConsumer as FlashMessageStore).add(FlashMessage(text, severity))
            }
            else -> {
                val event = value as FormViewModel.QuitEvent
                if (event == Quit) {
                    // The delegate's back callback is disabled first, so the back press below goes
                    // past it instead of being intercepted again.
                    delegate.backPressedCallback.isEnabled = false
                    delegate.fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    // ConfirmQuit keeps the back callback enabled and shows a dialog instead of
                    // leaving the screen.
                    if (event != ConfirmQuit) {
                        throw NoWhenBranchMatchedException()
                    }
                    val builder = zp.b(delegate.fragment.requireContext())
                    val params = builder.a
                    params.f = params.a.getText(2132017863)
                    builder.e(DelegateClickListener(delegate, 0)).d(DismissClickListener()).create().show()
                }
            }
        }
    }
}
