package ui.tvcontrols

import androidx.compose.runtime.MutableState
import app.threading.CoroutineJob
import com.torvetia.app.sdk.V_2

internal class DelayedResetState(
    private val visibleState: MutableState<Boolean>
) : suspend CoroutineJob.() -> Unit {

    /**
     * Sets visibleState to false after V_2.s(5000L) returns.
     */
    override suspend fun invoke(scope: CoroutineJob) {
        V_2.s(5000L)
        visibleState.value = false
    }
}
