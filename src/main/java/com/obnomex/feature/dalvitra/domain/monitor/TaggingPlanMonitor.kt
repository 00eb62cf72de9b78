/*
 * Turns ad player callbacks into calls on PlayerAdTaggingPlan, keyed by the value of an AdType.
 * onAdBreakScheduled records the current ad type, and several later callbacks report against it
 * and do nothing while it is null. onAdSkipped and onTrackingList clear it again. A buffering flag
 * taken from onBuffering is sent along with error and type-change events. Each monitor keeps this
 * state for itself, so each layout bag gets its own monitor from Factory.create.
 */
package com.obnomex.feature.dalvitra.domain.monitor

import app.ads3.AdEventListener
import app.ads2.AdSpotItem
import androidx.media3.common.PlaybackException
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.player.domain.ad.AdType
import javax.inject.Inject
import androidx.media3.common.AdViewProvider

class TaggingPlanMonitor private constructor(
    private val adTaggingPlan: PlayerAdTaggingPlan?,
    private val layoutBag: Bag,
) : AdEventListener {

    /**
     * Set only by onAdBreakScheduled. While it is null, the playback error, click, mute, stop,
     * tracking list, event sent and request callbacks report nothing.
     */
    private var currentAdType: AdType? = null
    /**
     * Holds the last timeout value from onBuffering and is sent as the flag of sendEventWithFlag.
     * It goes back to false when an ad is skipped.
     */
    private var playbackActive = false

    override fun onAdSkipped() {
        currentAdType = null
        playbackActive = false
    }

    override fun onAdStarted() {
        // no-op
    }

    override fun onAdResumed(item: AdSpotItem.PlayableAdSpotItem) {
        // no-op
    }

    override fun onAdLoaded() {
        // no-op
    }

    override fun onPlaybackError(error: PlaybackException) {
        currentAdType?.let {
            adTaggingPlan?.sendEventWithFlag(it.value, playbackActive)
        }
    }

    override fun onAdClicked(dalviTraAdSpotItem: AdSpotItem.PlayableAdSpotItem) {
        currentAdType?.let {
            adTaggingPlan?.trackScreen(it.value)
        }
    }

    override fun onBuffering(timeout: Boolean) {
        playbackActive = timeout
    }

    override fun onMuteChanged(volume: Boolean) {
        currentAdType?.let { adTaggingPlan?.setVisibility(it.value, volume) }
    }

    /**
     * Reports the new type directly but leaves currentAdType unchanged, so later callbacks keep
     * using the type from the last scheduled break.
     */
    override fun onAdTypeChanged(adType: AdType) {
        adTaggingPlan?.sendEventWithFlag(adType.value, playbackActive)
    }

    override fun onAdError(
        adSpotItem: AdSpotItem.PlayableAdSpotItem,
        items: List<*>?,
        adType: AdType,
        error: Exception?,
    ) {
        adTaggingPlan?.sendEventWithFlag(adType.value, playbackActive)
    }

    override fun onAdStopped() {
        currentAdType?.let { adTaggingPlan?.trackPageView(it.value) }
    }

    override fun onTrackingList(items: List<*>?) {
        // Reports before clearing. If the two lines were swapped, the let would see null and send
        // nothing.
        currentAdType?.let { adTaggingPlan?.trackError(it.value) }
        currentAdType = null
    }

    override fun onEventSent(clicksThrough: String, items: ArrayList<*>?) {
        currentAdType?.let { adTaggingPlan?.trackStart(it.value) }
    }

    override fun onAdRequested() {
        currentAdType?.let { adTaggingPlan?.trackLoad(it.value) }
    }

    override fun onAdReleased() {
        // no-op
    }

    override fun onAdCompleted() {
        // no-op
    }

    override fun onAdBreakStart() {
        // no-op
    }

    override fun onAdBreakEnd() {
        // no-op
    }

    override fun onAdProgress(
        dalviTraAdSpotItem: AdSpotItem.PlayableAdSpotItem,
        id: String?,
        adType: AdType,
        elapsed: Long?,
        adViewProvider: AdViewProvider?,
    ) {
        adTaggingPlan?.trackSeek(adType.value)
    }

    override fun onAdFinished() {
        // no-op
    }

    override fun onAdPaused(item: AdSpotItem.PlayableAdSpotItem) {
        // no-op
    }

    /**
     * Example: scheduling with withLayoutBag true calls sendAction with the layout bag and then
     * afterTime, both with adType.value. With false, only afterTime is called. Either way, this
     * type becomes the one that later callbacks report.
     */
    override fun onAdBreakScheduled(adType: AdType, items: List<*>?, withLayoutBag: Boolean) {
        currentAdType = adType
        if (withLayoutBag) adTaggingPlan?.sendAction(adType.value, layoutBag)
        adTaggingPlan?.afterTime(adType.value)
    }

    class Factory @Inject constructor(
        private val adTaggingPlan: PlayerAdTaggingPlan,
    ) {
        fun create(layoutBag: Bag): AdEventListener = TaggingPlanMonitor(adTaggingPlan, layoutBag)
    }
}
