/*
 * Focus callback: each unfocused state increments unfocusCountState and runs onAction. A focused
 * state calls focusRequester.requestFocus unless skipRefocusState is true.
 */
package app.epg.grid

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

class MultiActionCallback(
    private val onAction: () -> Unit,
    private val focusRequester: FocusRequester,
    private val unfocusCountState: MutableIntState,
    private val skipRefocusState: MutableState<Boolean>) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {

        // Only the node's own focus counts, so a focused child still increments the count.
        if (!state.isFocused) {
            unfocusCountState.intValue = unfocusCountState.intValue + 1
            onAction()
        } else if (!skipRefocusState.value) {
            focusRequester.requestFocus()
        }
    }
}
