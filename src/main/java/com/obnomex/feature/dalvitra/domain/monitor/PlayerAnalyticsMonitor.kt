/*
 * Forwards ad-player callbacks to an analytics adapter. onAdProgress copies the ad's metadata onto
 * the adapter and fires start and join. Other callbacks fire one adapter event each, reaching the
 * adapter through as? casts to BaseAdapter or AdAdapter, so a null adapter, or one of neither
 * type, is skipped without error. The monitor holds no state besides the adapter given to
 * Factory.create.
 */
package com.obnomex.feature.dalvitra.domain.monitor

import app.ads3.DalviTraAdAdapter
import app.ads3.AdEventListener
import app.ads2.AdSpotItem.PlayableAdSpotItem as DalviTraAdSpotItem
import androidx.media3.common.PlaybackException
import com.obnomex.feature.player.domain.ad.AdType
import com.npaw.analytics.video.ads.AdAdapter
import com.npaw.analytics.video.base.BaseAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PlayerAnalyticsMonitor private constructor(private val analyticsAdapter: DalviTraAdAdapter?) : AdEventListener {

    /**
     * autoDetectBackground is set true here and in onAdSkipped, and false in onAdLoaded.
     */
    override fun onAdStarted() {
        (analyticsAdapter as? BaseAdapter)?.videoAdapter?.analyticsOptions?.autoDetectBackground = true
    }

    override fun onAdProgress(
        data: DalviTraAdSpotItem,
        mediaUrl: String?,
        adType: AdType?,
        duration: Long?,
        adViewProvider: androidx.media3.common.AdViewProvider?,
    ) {
        // The duration parameter is shadowed and not read. The value comes from
        // data.durationInMillis and is truncated to whole seconds: 90500 ms gives 90, then 90.0. A
        // null durationInMillis leaves the field null.
        val duration = data.durationInMillis?.let { TimeUnit.MILLISECONDS.toSeconds(it) }?.toDouble()
        // Metadata is assigned before fireStart so the start event carries this ad's fields. With
        // a null adapter nothing is set or fired.
        analyticsAdapter?.apply {
            this.adType = adType
            this.creativeId = data.id
            this.title = data.title
            this.duration = duration
            this.resource = mediaUrl
            fireStart()
            fireJoin()
        }
    }

    override fun onEventSent(clicksThrough: String, params: ArrayList<*>?) {
        (analyticsAdapter as? AdAdapter)?.fireClick(clicksThrough)
    }

    override fun onAdClicked(adData: DalviTraAdSpotItem) {
        (analyticsAdapter as? BaseAdapter)?.fireStop()
    }

    override fun onAdSkipped() {
        (analyticsAdapter as? BaseAdapter)?.videoAdapter?.analyticsOptions?.autoDetectBackground = true
    }

    override fun onAdStopped() {
        (analyticsAdapter as? BaseAdapter)?.fireBufferBegin()
    }

    override fun onAdFinished() {
        (analyticsAdapter as? BaseAdapter)?.firePause()
    }

    /**
     * Quartile 1 comes from onAdReleased, 2 from onAdBreakEnd and 3 from onAdCompleted.
     */
    override fun onAdReleased() {
        (analyticsAdapter as? AdAdapter)?.fireQuartile(1)
    }

    override fun onAdCompleted() {
        (analyticsAdapter as? AdAdapter)?.let {
            it.fireQuartile(3)
        }
    }

    override fun onAdBreakStart() {
        (analyticsAdapter as? BaseAdapter)?.fireResume()
    }

    override fun onAdBreakEnd() {
        (analyticsAdapter as? AdAdapter)?.fireQuartile(2)
    }

    /**
     * The list is not read, so a null or empty list still fires fireAdBreakStop.
     */
    override fun onTrackingList(trackingList: List<*>?) {
        (analyticsAdapter as? AdAdapter)?.fireAdBreakStop()
    }

    override fun onAdLoaded() {
        (analyticsAdapter as? BaseAdapter)?.videoAdapter?.analyticsOptions?.autoDetectBackground = false
    }

    override fun onAdRequested() {
        (analyticsAdapter as? BaseAdapter)?.fireBufferEnd()
    }

    /**
     * isMuted is ignored, so every mute change fires fireSkip.
     */
    override fun onMuteChanged(isMuted: Boolean) {
        (analyticsAdapter as? AdAdapter)?.fireSkip()
    }

    override fun onAdPaused(data: DalviTraAdSpotItem?) {

    }

    override fun onAdResumed(data: DalviTraAdSpotItem?) {

    }

    override fun onAdError(data: DalviTraAdSpotItem?, url: List<*>?, adType: AdType?, error: Exception?) {

    }

    override fun onPlaybackError(error: PlaybackException) {
        // For example, ERROR_CODE_IO_UNSPECIFIED with code 2000 gives
        // "ERROR_CODE_IO_UNSPECIFIED(2000)". The error is reported before stop is fired.
        val message = "${error.errorCodeName}(${error.errorCode})"
        (analyticsAdapter as? BaseAdapter)?.fireError(error.errorCodeName, message)
        (analyticsAdapter as? BaseAdapter)?.fireStop()
    }

    override fun onBuffering(isBuffering: Boolean) {

    }


    override fun onAdBreakScheduled(adType: AdType?, items: List<*>?, isMuted: Boolean) {

    }

    override fun onAdTypeChanged(adType: AdType?) {

    }

    /**
     * Needs nothing injected. The adapter, which may be null, is supplied on each create call.
     */
    class Factory @Inject constructor() {
        fun create(analyticsAdapter: DalviTraAdAdapter?): AdEventListener = PlayerAnalyticsMonitor(analyticsAdapter)
    }
}
