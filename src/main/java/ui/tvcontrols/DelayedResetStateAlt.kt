/*
 * Behaves the same as DelayedResetState: a coroutine body that waits five seconds, then clears the
 * given visibility state.
 */
package ui.tvcontrols

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class DelayedResetStateAlt(
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Once delay(5000L) returns, visibleState becomes false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the job before 5000 ms leaves visibleState
        // untouched.
        kotlinx.coroutines.delay(5000L)
        visibleState.value = false
    }

}
