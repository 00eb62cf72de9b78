package app.dalvitra

import app.dispatch.AdGroupTimesUpdater
import app.support.MultiPurposeHandler
import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader

/**
 * Sends the loader's pending ad list to the listeners of its tracker.
 */
class AdsListNotifier(private val loader: DalviTraAdsLoader) {

    /** Notifies the listeners; returns null when the loader has no tracker. */
    fun notifyListeners() = loader.adsTracker?.let { tracker ->
        val podDurations = loader.pendingAdDurations!!
        // The tracker must be a MultiPurposeHandler whose delegate is an AdGroupTimesUpdater,
        // otherwise this throws ClassCastException.
        for (listener in ((tracker as MultiPurposeHandler).delegate as AdGroupTimesUpdater).listeners) {
            listener.setAdGroupTimes(podDurations)
        }
    }
}
