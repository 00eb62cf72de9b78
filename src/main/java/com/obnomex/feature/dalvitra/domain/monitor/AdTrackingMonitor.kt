/*
 * Turns ad playback callbacks into tracking sends on an AdTracker, picking entries from the given
 * tracking lists or from the current ad by their event name, and maps ad failures to VastError
 * codes for the ad's error URLs. Two fields carry state between callbacks: adBreakItems is set
 * when a break is scheduled and cleared by onTrackingList or onAdSkipped, and currentAdSpotItem is
 * set by onAdProgress and cleared by onAdClicked or onAdSkipped. Callbacks that read
 * currentAdSpotItem send nothing while it is null. A volume-change receiver is registered when the
 * monitor is built and unregistered in onAdSkipped.
 */
package com.obnomex.feature.dalvitra.domain.monitor

import android.content.Context
import android.content.IntentFilter
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import app.ads2.AdSpotItem
import app.ads2.Tracking
import app.ads3.AdEventListener
import app.ads3.AdMuteReceiver
import com.obnomex.feature.dalvitra.domain.tracker.VastError
import com.obnomex.feature.player.domain.ad.AdType
import com.obnomex.feature.player.domain.mediaplayer.usecase.GetDeviceVolumeUseCase
import javax.inject.Inject
import app.dalvitra.tracker.AdTracker
import androidx.media3.common.AdViewProvider

class AdTrackingMonitor @Inject constructor(
    private val context: Context,
    @JvmField val dalviTraTracker: AdTracker,
    @JvmField val getDeviceVolumeUseCase: GetDeviceVolumeUseCase
) : AdEventListener {
    @JvmField var currentAdSpotItem: AdSpotItem.PlayableAdSpotItem? = null

    /**
     * Holds the scheduled break's full tracking list so onPlaybackError can still send its error
     * entries later.
     */
    private var adBreakItems: List<Tracking>? = null

    /**
     * The receiver is given this monitor as its listener.
     */
    private val volumeChangeReceiver = AdMuteReceiver(this)

    init {
        // Registration happens once, at construction, and stays in place until onAdSkipped
        // unregisters it.
        context.registerReceiver(volumeChangeReceiver, IntentFilter(CHANGE_VOLUME_ACTION))
    }

    //region AdEventListener
    override fun onAdBreakScheduled(adType: AdType, trackings: List<*>?, isFallback: Boolean) {
        adBreakItems = trackings as List<Tracking>
        // Only entries whose event equals "breakStart" go out now; the full list stays in
        // adBreakItems.
        trackings.filter { it.event == EVENT_TYPE_BREAK_START }.let {
            dalviTraTracker.sendEvents(it)
        }
    }

    override fun onTrackingList(trackings: List<*>?) {
        (trackings as List<Tracking>).filter { it.event == EVENT_TYPE_BREAK_END }.let {
            dalviTraTracker.sendEvents(it)
        }
        // Clearing here means a later onPlaybackError finds no break list and sends no break error
        // entries.
        adBreakItems = null
    }

    override fun onAdError(
        adSpotItem: AdSpotItem.PlayableAdSpotItem,
        trackings: List<*>?,
        adType: AdType,
        exception: Exception
    ) {
        (trackings as List<Tracking>).filter { it.event == EVENT_TYPE_ERROR }.let(dalviTraTracker::sendEvents)
        // Default for any exception that no branch below matches, such as one that is not an HTTP
        // data source exception.
        var errorType = VastError.LINEAR_ERROR
        // The message check ignores case, and a null message fails it.
        // InvalidResponseCodeException is itself an HttpDataSourceException, so this test runs
        // first and wins for a response-code failure whose message mentions timeout.
        if (exception is HttpDataSource.HttpDataSourceException && exception.message?.contains(
                "timeout",
                true
            ) == true
        ) {
            errorType = VastError.MEDIAFILE_TIMEOUT
        } else if (exception is HttpDataSource.InvalidResponseCodeException) {
            // For example, a 404 gives MEDIAFILE_NOT_FOUND and a 500 falls through to
            // LINEAR_ERROR.
            errorType = when (exception.responseCode) {
                403 -> VastError.DISPLAY_ERROR
                404 -> VastError.MEDIAFILE_NOT_FOUND
                else -> VastError.LINEAR_ERROR
            }
        }
        adSpotItem.errorTrackingUrls.let { dalviTraTracker.sendErrorUrls(it, errorType) }
    }

    override fun onPlaybackError(error: PlaybackException) {
        // Outside a break this is empty, so no tracking events are sent.
        val trackings = adBreakItems ?: emptyList()
        trackings.filter { it.event == EVENT_TYPE_ERROR }.let(dalviTraTracker::sendEvents)
        // Error URLs go out only while an ad is current, always with LINEAR_ERROR.
        currentAdSpotItem?.let { dalviTraTracker.sendErrorUrls(it.errorTrackingUrls, VastError.LINEAR_ERROR) }
    }

    override fun onAdStarted() {
        /*no - op*/
    }

    override fun onAdLoaded() {
        /*no - op*/
    }

    override fun onAdRequested() {
        /*no - op*/
    }

    override fun onEventSent(clicksThrough: String, trackings: ArrayList<*>?) {
        // The whole list is sent with no event filter.
        dalviTraTracker.sendEvents(trackings as List<Tracking>)
    }

    override fun onMuteChanged(muted: Boolean) {
        currentAdSpotItem?.filterTrackings(EVENT_TYPE_SKIP)?.let(dalviTraTracker::sendEvents)
    }

    override fun onAdProgress(
        dalviTraAdSpotItem: AdSpotItem.PlayableAdSpotItem,
        label: String,
        adType: AdType,
        duration: Long?,
        adViewProvider: AdViewProvider
    ) {
        // The ad is stored before sending so that later callbacks act on it; the impression
        // entries go out before the start entries, and each call sends both again.
        currentAdSpotItem = dalviTraAdSpotItem
        dalviTraAdSpotItem.filterTrackings(EVENT_TYPE_IMPRESSION).let(dalviTraTracker::sendEvents)
        currentAdSpotItem?.filterTrackings(EVENT_TYPE_START)?.let(dalviTraTracker::sendEvents)
    }

    override fun onAdReleased() {
        currentAdSpotItem?.filterTrackings(EVENT_TYPE_FIRST_QUARTILE)?.let(dalviTraTracker::sendEvents)
    }

    override fun onAdStopped() {
        /*no - op*/
    }

    override fun onAdBreakEnd() {
        currentAdSpotItem?.filterTrackings(EVENT_TYPE_MIDPOINT)?.let(dalviTraTracker::sendEvents)
    }

    override fun onAdFinished() {
        currentAdSpotItem?.filterTrackings(EVENT_TYPE_PAUSE)?.let(dalviTraTracker::sendEvents)
    }

    override fun onAdCompleted() {
        currentAdSpotItem?.filterTrackings(EVENT_TYPE_THIRD_QUARTILE)?.let(dalviTraTracker::sendEvents)
    }

    override fun onAdClicked(dalviTraAdSpotItem: AdSpotItem.PlayableAdSpotItem) {
        currentAdSpotItem?.let {
            it.filterTrackings(EVENT_TYPE_STOP).let(dalviTraTracker::sendEvents)
            it.filterTrackings(EVENT_TYPE_COMPLETE).let(dalviTraTracker::sendEvents)
        }
        // Cleared after sending, so callbacks that use the current ad do nothing until
        // onAdProgress sets a new one.
        currentAdSpotItem = null
    }

    override fun onBuffering(buffering: Boolean) {
        /*no - op*/
    }

    override fun onAdResumed(adSpotItem: AdSpotItem.PlayableAdSpotItem) {
        adSpotItem.errorTrackingUrls.let { dalviTraTracker.sendErrorUrls(it, VastError.UNSUPPORTED_MIME_TYPES) }
    }

    override fun onAdTypeChanged(adType: AdType) {
        /*no - op*/
    }

    override fun onAdSkipped() {
        try {
            context.unregisterReceiver(volumeChangeReceiver)
        } catch (exception: Exception) {
            // unregisterReceiver() throws when the receiver is not registered.
        }
        // Both fields are cleared, but the receiver is not registered again, so a monitor reused
        // after this gets no more volume broadcasts.
        currentAdSpotItem = null
        adBreakItems = null
    }

    override fun onAdPaused(adSpotItem: AdSpotItem.PlayableAdSpotItem) {
        adSpotItem.errorTrackingUrls.let { dalviTraTracker.sendErrorUrls(it, VastError.AD_BREAK_SHORTENED) }
    }

    override fun onAdBreakStart() {
        currentAdSpotItem?.filterTrackings(EVENT_TYPE_RESUME)?.let(dalviTraTracker::sendEvents)
    }
    //endregion

    companion object {
        /**
         * Matched against Tracking.event with a case-sensitive string equality.
         */
        private const val EVENT_TYPE_BREAK_START = "breakStart"
        private const val EVENT_TYPE_BREAK_END = "breakEnd"
        private const val EVENT_TYPE_ERROR = "error"
        private const val EVENT_TYPE_FIRST_QUARTILE = "firstQuartile"
        private const val EVENT_TYPE_IMPRESSION = "impression"
        private const val EVENT_TYPE_MIDPOINT = "midpoint"
        private const val EVENT_TYPE_PAUSE = "pause"
        private const val EVENT_TYPE_RESUME = "resume"
        private const val EVENT_TYPE_SKIP = "skip"
        private const val EVENT_TYPE_START = "start"
        private const val EVENT_TYPE_STOP = "stop"
        private const val EVENT_TYPE_THIRD_QUARTILE = "thirdQuartile"
        private const val EVENT_TYPE_COMPLETE = "complete"

        /**
         * The system broadcast action that the receiver is registered for.
         */
        private const val CHANGE_VOLUME_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    }
}
