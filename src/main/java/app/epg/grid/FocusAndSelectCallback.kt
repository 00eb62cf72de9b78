/*
 * Focus callback for one grid box: on focus, it stores selectedEpgBox in focusedChannel and
 * reports epgGridContainer to channelId, if set.
 */
package app.epg.grid

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

class FocusAndSelectCallback(
    private val focusedChannel: MutableState<FocusRequester?>,
    private val selectedEpgBox: FocusRequester,
    private val channelId: ((Int) -> Unit)?,
    private val epgGridContainer: Int
) : (FocusState) -> Unit {

    override fun invoke(isFocused: FocusState) {
        // hasFocus is also true when a descendant holds focus. Losing focus changes nothing, so
        // the last focused box stays stored.
        if (isFocused.hasFocus) {
            focusedChannel.value = selectedEpgBox
            channelId?.invoke(epgGridContainer)
        }
    }

}
