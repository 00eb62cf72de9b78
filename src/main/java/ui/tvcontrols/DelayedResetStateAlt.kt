package ui.tvcontrols

import androidx.compose.runtime.MutableState
import app.threading.CoroutineJob

internal class DelayedResetStateAlt(
    private val visibleState: MutableState<Boolean>
) : suspend CoroutineJob.() -> Unit {
    /**
     * Once delay(5000L) returns, visibleState becomes false.
     */
    override suspend fun invoke(scope: CoroutineJob) {
        kotlinx.coroutines.delay(5000L)
        visibleState.value = false
    }

}
