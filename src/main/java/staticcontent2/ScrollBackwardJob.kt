/*
 * Moves a scroll state 100 pixels back toward its start, as a suspending job for
 * CoroutineBuilders.launch.
 */
package staticcontent2

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.scrollBy

class ScrollBackwardJob(val state: ScrollState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.scrollBy(-100.0f)
    }
}
