/*
 * Turns each optional session id into a full ids record by pairing it with an app instance id and
 * a firebase id that are fixed at construction.
 */
package analytics

import java.util.Optional
import kotlinx.coroutines.flow.FlowCollector
import app.analytics.GoogleAnalyticsIds

internal class SessionIdMappingCollector(
    private val delegate: FlowCollector<GoogleAnalyticsIds>,
    private val appInstanceIdOptional: Optional<String>,
    private val userId: String
) : FlowCollector<Optional<Long>> {

    override suspend fun emit(value: Optional<Long>) {
        // This requires a present app instance id, because get() throws on an empty optional; an
        // empty session id becomes a null sessionId.
        val appInstanceId = appInstanceIdOptional.get()
        val ids = GoogleAnalyticsIds(
            appInstanceId = appInstanceId,
            firebaseAppId = userId,
            sessionId = value.orElse(null)
        )
        delegate.emit(ids)
    }
}
