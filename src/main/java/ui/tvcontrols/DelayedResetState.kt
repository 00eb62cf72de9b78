package ui.tvcontrols

import androidx.compose.runtime.MutableState
import app.threading.CoroutineJob

internal class DelayedResetState(
    private val visibleState: MutableState<Boolean>
) : suspend CoroutineJob.() -> Unit {

    /**
     * Sets visibleState to false after delay(5000L) returns.
     */
    override suspend fun invoke(scope: CoroutineJob) {
        kotlinx.coroutines.delay(5000L)
        visibleState.value = false
    }
}
