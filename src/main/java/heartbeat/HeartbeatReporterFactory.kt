package heartbeat

import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.heartbeat.domain.reporter.HeartbeatReporter

/**
 * Builds the player listener that turns playback of one content into heartbeat ticks on the given
 * session manager, starting from the analytics bag of the media played.
 */
interface HeartbeatReporterFactory {
    fun create(sessionId: String, sessionManager: HeartbeatSessionManager, bag: Bag?): HeartbeatReporter
}
