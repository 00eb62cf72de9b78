/*
 * After a 200 ms delay, copies whether the given FocusState is focused into mandatoryState; must
 * be called from a coroutine.
 */
package app.epg.grid

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.delay

class DelayedVisibilityUpdate(
    private val isFocusedState: FocusState,
    private val mandatoryState: MutableState<Boolean>) {
    suspend fun run() {
        delay(200)

        mandatoryState.value = isFocusedState.isFocused
    }

}
