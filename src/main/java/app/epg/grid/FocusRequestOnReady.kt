/*
 * When the watched node itself becomes focused, moves focus to the requester held in
 * focusRequesterState.
 */
package app.epg.grid

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

class FocusRequestOnReady(
    private val focusRequesterState: MutableState<FocusRequester?>,
    private val predicate: () -> Boolean
) : (FocusState) -> Unit {

    override fun invoke(isFocused: FocusState) {
        if (isFocused.isFocused) {
            // predicate runs only when a requester is stored. If none is stored, focus stays where
            // it is.
            if (focusRequesterState.value != null && predicate()) {
                focusRequesterState.value?.requestFocus()
            }
        }

    }
}
