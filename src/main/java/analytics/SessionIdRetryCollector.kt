/*
 * Turns each consent flag into an optional session id. True starts polling Firebase Analytics for
 * a session id, and false emits an empty optional at once.
 */
package analytics

import com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsSessionIdUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Optional
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

internal class SessionIdRetryCollector(
    private val collector: FlowCollector<Optional<Long>>,
    private val sessionIdUseCase: GetGoogleAnalyticsSessionIdUseCase
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val sessionId = if (value) retryForSessionId() else null
        val result = if (sessionId != null) Optional.of(sessionId) else Optional.empty()
        collector.emit(result)
    }

    // Up to 10 attempts, each one waiting for the next tick
    private suspend fun retryForSessionId(): Long? {
        // The ticker's first tick comes after one RETRY_TIME period, so even the first attempt
        // waits, and ten misses take about ten periods before null is returned.
        val tickerChannel = ticker(GetGoogleAnalyticsSessionIdUseCase.RETRY_TIME)
        try {
            repeat(10) {
                tickerChannel.receive()
                val task = FirebaseAnalytics.getInstance(sessionIdUseCase.context).sessionId
                val id = task.await()
                if (id != null) return id
            }
        } finally {
            // This stops the ticker on an early return, an exception or cancellation, as well as
            // after all ten attempts fail.
            tickerChannel.cancel()
        }
        return null
    }

}
