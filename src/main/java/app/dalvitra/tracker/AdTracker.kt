package app.dalvitra.tracker

import app.ads2.Tracking
import com.obnomex.feature.dalvitra.domain.tracker.VastError

/**
 * Sends the tracking pings of the ads: the event URLs, and the error URLs with a VAST error code.
 */
interface AdTracker {
    fun sendEvents(list: List<Tracking>)

    fun sendErrorUrls(urls: List<String>, vastError: VastError)
}
