package app.settings

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

/** Requests focus on [focusRequester] in reaction to a focus change or a layout event, depending on [mode]. */
class FocusRequestLambda(
    private val focusRequester: FocusRequester,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Mode 1 requests focus on any event. Every other mode casts the event to FocusState,
        // failing on anything else, and requests focus only when it is focused.
        when (mode) {
            0 -> {
                if ((event as FocusState).isFocused) {
                    focusRequester.requestFocus()
                }
            }
            1 -> {
                focusRequester.requestFocus()
            }
            else -> {
                if ((event as FocusState).isFocused) {
                    focusRequester.requestFocus()
                }
            }
        }
    }
}
