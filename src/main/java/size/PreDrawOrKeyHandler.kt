/*
 * Key handler that cancels the shared PlaybackOptionsPanel job on every event. For action 1 it
 * sets the state to true and, when the config provider is Playing, launches a DelayedResetStateAlt
 * into that shared job slot.
 */
package size

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import app.playback2.ConfigProvider
import app.playback2.Playing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.tvcontrols.DelayedResetStateAlt
import ui.tvcontrols.PlaybackOptionsPanel

class PreDrawOrKeyHandler(
    val configProvider: ConfigProvider,
    val scope: CoroutineScope,
    val state: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        val state = state
        val previousJob = PlaybackOptionsPanel.job
        // This stops any pending reset for every event; only the action 1 branch below starts a
        // new one.
        previousJob?.cancel(null)
        PlaybackOptionsPanel.job = null
        return if (nativeEvent.action == 1) {
            val booleanValue = state.value
            if (!state.value) {
                state.value = true
            }
            if (configProvider is Playing) {
                PlaybackOptionsPanel.job = scope.launch(block = DelayedResetStateAlt(state, null))
            }
            // Returns true only when the state was false before this event; for example, false
            // turns true and the handler returns true, while an already true state returns false.
            !booleanValue
        } else {
            // Other actions leave the state unchanged and report whether it is currently false.
            !state.value
        }
    }
}
