/*
 * Bridges ad-player callbacks to an Open Measurement session. When the
 * playerOpenMeasurementEnabled flag is on, each onAdProgress call finishes any earlier
 * OpenMeasurementTracker and builds a new one around the shared AdTracker. It starts that tracker
 * with the ad's verification data and the player's overlay views, then publishes load, impression
 * and start events. Every other callback publishes at most one event on the current tracker, and
 * does nothing while none exists. onAdClicked and onAdSkipped finish the session and drop the
 * tracker, so later callbacks do nothing until the next onAdProgress.
 */
package com.obnomex.feature.dalvitra.domain.monitor

import app.ads3.AdEventListener
import app.ads2.AdSpotItem.PlayableAdSpotItem as DalviTraAdSpotItem
import app.dalvitra.tracker.AdTracker
import android.content.Context
import androidx.media3.common.AdViewProvider
import androidx.media3.common.PlaybackException
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.domain.ad.AdType
import com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig
import javax.inject.Inject
import app.ad.omid.AdEvent
import app.ad.omid.BufferFinished
import app.ad.omid.BufferStarted
import app.ad.omid.Completed
import app.ad.omid.FirstQuartile
import app.ad.omid.Impression
import app.ad.omid.Midpoint
import app.ad.omid.Paused
import app.ad.omid.PlayerCollapsed
import app.ad.omid.PlayerFullscreen
import app.ad.omid.Resumed
import app.ad.omid.Skipped
import app.ad.omid.ThirdQuartile
import app.ad.omid.AdSessionTracker
import app.adtracking.OpenMeasurementTracker
import omidmedia.InteractionType

class OpenMeasurementMonitor private constructor(
    private val openMeasurementConfig: OpenMeasurementConfig,
    private val context: Context,
    private val dalviTraTracker: AdTracker,
) : AdEventListener {
    /**
     * Current tracker: null before the first enabled onAdProgress and after onAdClicked or
     * onAdSkipped, and replaced on each enabled onAdProgress.
     */
    private var adSession: OpenMeasurementTracker? = null

    /**
     * Sends nothing; the session only begins in onAdProgress.
     */
    override fun onAdStarted() {
    }

    override fun onAdProgress(
        data: DalviTraAdSpotItem,
        mediaUrl: String?,
        adType: AdType?,
        duration: Long?,
        adViewProvider: AdViewProvider?,
    ) {
        // The flag is read on every call through a cast to ConfigImpl. With the flag off no
        // tracker is created, so every other callback publishes nothing.
        if ((openMeasurementConfig.config as ConfigImpl).getBoolean("playerOpenMeasurementEnabled")) {
            // The previous tracker's session is finished and its three references are cleared
            // before it is replaced, so two progress calls in a row do not leave the older session
            // running.
            adSession?.let { previous ->
                previous.adSession?.finish()
                previous.adSession = null
                previous.impressionSession = null
                previous.omidSession = null
            }
            adSession = OpenMeasurementTracker(dalviTraTracker)
            // Each overlay registered with the player becomes a friendly obstruction. With no
            // provider, addFriendlyObstructions receives null.
            val friendlyObstructions = if (adViewProvider != null) {
                val overlayInfos = adViewProvider.adOverlayInfos
                overlayInfos.map { overlayInfo -> overlayInfo.view }
            } else {
                null
            }
            // Steps run in this order: startSession, obstructions, ad view, start, then the
            // Loaded, Impression and Start events.
            adSession?.let { session ->
                session.startSession(context, data.verification)
                session.addFriendlyObstructions(friendlyObstructions)
                val adContainer = adViewProvider?.adViewGroup
                if (adContainer != null) {
                    // Registers the container as the session's ad view and detaches it from any other session.
                    session.adSession?.registerAdView(adContainer)
                }
                session.adSession?.start()
                // Loaded is sent only when adType is known; toPosition turns the AdType into the
                // position the event carries.
                adType?.let { type ->
                    session.publishEvent(AdEvent.Loaded(AdSessionTracker.toPosition(type)))
                }
                session.publishEvent(Impression)
                // The value is converted but not rescaled, so 30L becomes 30.0f.
                duration?.let { durationSecond ->
                    session.publishEvent(AdEvent.Start(durationSecond.toFloat()))
                }
            }
        }
    }

    override fun onAdStopped() {
        adSession?.publishEvent(BufferStarted)
    }

    /**
     * isBuffering true publishes PlayerCollapsed and false publishes PlayerFullscreen.
     */
    override fun onBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            adSession?.publishEvent(PlayerCollapsed)
        } else {
            adSession?.publishEvent(PlayerFullscreen)
        }
    }

    override fun onAdRequested() {
        adSession?.publishEvent(BufferFinished)
    }

    /**
     * isMuted is not read, so a change in either direction publishes Skipped.
     */
    override fun onMuteChanged(isMuted: Boolean) {
        adSession?.publishEvent(Skipped)
    }

    /**
     * Completed is published before the session is finished, so it still reaches the live session.
     */
    override fun onAdClicked(adData: DalviTraAdSpotItem) {
        adSession?.publishEvent(Completed)
        adSession?.let { session ->
            // Finishes the OM session; the SDK is torn down once no session is left.
            session.adSession?.finish()
            session.adSession = null
            session.impressionSession = null
            session.omidSession = null
        }
        // Dropping the reference makes every later null-checked callback do nothing until
        // onAdProgress runs again.
        adSession = null
    }

    /**
     * Finishes the session without publishing any event first, unlike onAdClicked.
     */
    override fun onAdSkipped() {
        adSession?.let { session ->
            // Finishes the OM session; the SDK is torn down once no session is left.
            session.adSession?.finish()
            session.adSession = null
            session.impressionSession = null
            session.omidSession = null
        }
        adSession = null
    }

    override fun onAdFinished() {
        adSession?.publishEvent(Paused)
    }

    override fun onAdPaused(data: DalviTraAdSpotItem?) {
    }

    override fun onAdResumed(data: DalviTraAdSpotItem?) {
    }

    /**
     * Errors reported here publish nothing; only onPlaybackError sends an Error event.
     */
    override fun onAdError(data: DalviTraAdSpotItem?, url: List<*>?, adType: AdType?, error: Exception?) {
    }

    override fun onPlaybackError(error: PlaybackException) {
        // The same fixed message is sent for every PlaybackException, and the session stays open
        // afterwards.
        adSession?.publishEvent(AdEvent.Error("Video ad error encountered"))
    }

    /**
     * Quartiles come from three separate callbacks: onAdReleased sends FirstQuartile, onAdBreakEnd
     * sends Midpoint and onAdCompleted sends ThirdQuartile. None of them checks the playback
     * position.
     */
    override fun onAdReleased() {
        adSession?.publishEvent(FirstQuartile)
    }

    override fun onAdCompleted() {
        adSession?.publishEvent(ThirdQuartile)
    }

    override fun onAdBreakStart() {
        adSession?.publishEvent(Resumed)
    }

    override fun onAdBreakEnd() {
        adSession?.publishEvent(Midpoint)
    }

    override fun onAdTypeChanged(adType: AdType?) {
    }

    override fun onAdBreakScheduled(adType: AdType?, items: List<*>?, isMuted: Boolean) {
    }

    override fun onAdLoaded() {
    }

    /**
     * clicksThrough and params are not read; every sent event counts as a CLICK interaction.
     */
    override fun onEventSent(clicksThrough: String, params: ArrayList<*>?) {
        adSession?.publishEvent(AdEvent.AdUserInteraction(InteractionType.CLICK))
    }

    override fun onTrackingList(trackingList: List<*>?) {
    }

    /**
     * Receives the three dependencies by injection and hands them on unchanged. Each create()
     * returns a new monitor with its own tracker slot, so two monitors never share a session.
     */
    class Factory @Inject constructor(
        private val openMeasurementConfig: OpenMeasurementConfig,
        private val context: Context,
        private val dalviTraTracker: AdTracker,
    ) {
        fun create(): AdEventListener = OpenMeasurementMonitor(
            openMeasurementConfig,
            context,
            dalviTraTracker,
        )
    }
}
