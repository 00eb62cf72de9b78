package app.dalvitra

import ads.playback.AdPlaybackTracker
import app.dispatch.AdGroupTimesUpdater
import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader

/**
 * Sends the loader's pending ad list to the listeners of its tracker.
 */
class AdsListNotifier(private val loader: DalviTraAdsLoader) {

    /** Notifies the listeners; returns null when the loader has no tracker. */
    fun notifyListeners() = loader.adsTracker?.let { tracker ->
        val podDurations = loader.pendingAdDurations!!
        // The registry's owner must be an AdPlaybackTracker, otherwise this throws ClassCastException.
        for (listener in (tracker.owner as AdPlaybackTracker).listeners) {
            (listener as AdGroupTimesUpdater).setAdGroupTimes(podDurations)
        }
    }
}
