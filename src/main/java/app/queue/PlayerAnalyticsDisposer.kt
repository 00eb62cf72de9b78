package app.queue

import analytics.AnalyticsTrackerProvider
import kotlinx.coroutines.DisposableHandle

/**
 * Ties a player analytics adapter to its queue: the queue holds the adapter until it is disposed,
 * then lets it go.
 */
class PlayerAnalyticsDisposer(playerAnalytics: AnalyticsTrackerProvider) : DisposableHandle {
    var playerAnalytics: AnalyticsTrackerProvider? = playerAnalytics
        private set

    override fun dispose() {
        playerAnalytics = null
    }
}
