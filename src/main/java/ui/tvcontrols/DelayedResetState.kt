/*
 * A coroutine body that clears a visibility flag once five seconds have passed.
 */
package ui.tvcontrols

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class DelayedResetState(
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sets visibleState to false after delay(5000L) returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(5000L)
        // Not reached if the coroutine is cancelled during the delay, so the flag keeps its value.
        visibleState.value = false
    }
}
