/*
 * Sends cached entries through the listener's event router. A single entry is sent alone. Several
 * entries go one by one when the batch size is 1 or less, and in chunks of the batch size
 * otherwise. The settings manager is told afterwards, even when the list is empty.
 */
package events.dispatch

import analytics.tealium.CacheEntry

internal suspend fun dispatchListsSuspend(groups: List<CacheEntry>, listener: ListenerState) {
    val settingsManager = listener.settingsManager
    when {
        groups.size == 1 -> listener.eventRouter.dispatchSuspend(groups.first())
        groups.size > 1 -> {
            val flowLimit = settingsManager.settings.batching.batchSize

            // This guard also keeps `chunked` from ever receiving 0 or a negative size, which
            // would throw.
            if (flowLimit <= 1) {
                groups.forEach { groupEntry -> listener.eventRouter.dispatchSuspend(groupEntry) }
            } else {
                // For example, 5 entries with a batch size of 2 give chunks of 2, 2 and 1, so
                // three `dispatchGroupsSuspend` calls.
                groups.chunked(flowLimit)
                    .forEach { groupForBatching -> listener.eventRouter.dispatchGroupsSuspend(groupForBatching) }
            }
        }
    }

    settingsManager.onDispatchesSent()
}
