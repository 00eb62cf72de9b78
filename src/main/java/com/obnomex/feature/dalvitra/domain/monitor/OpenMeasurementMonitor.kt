package com.obnomex.feature.dalvitra.domain.monitor

import app.ads3.AdEventListener
import app.ads2.AdSpotItem.DalviTraAdSpotItem
import app.dalvitra.tracker.AdTracker
import adview.VideoAdPlaybackPosition
import android.content.Context
import androidx.media3.common.PlaybackException
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.domain.ad.AdType
import com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig
import java.util.Collections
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
import omevent.toPosition
import app.ad.omid.AdSessionTracker

/**
 * Forwards ad engine callbacks to an Open Measurement session. Only one session is held at a time
 * in adSession, and it is cleared when the ad is clicked or skipped.
 */
class OpenMeasurementMonitor private constructor(
    private val openMeasurementConfig: OpenMeasurementConfig,
    private val context: Context,
    private val dalviTraTracker: AdTracker,
) : AdEventListener {
    /**
     * Null until onAdProgress runs with the flag on, and null again after onAdClicked or
     * onAdSkipped. Every publisher uses a safe call, so events outside that window are dropped.
     */
    private var adSession: AdSessionTracker? = null

    override fun onAdStarted() {
    }

    override fun onAdProgress(
        data: DalviTraAdSpotItem,
        mediaUrl: String?,
        adType: AdType?,
        duration: Long?,
        adPlaybackPosition: r2.c_2?,
    ) {
        // The flag is read on every progress call. When it is off no session is created, and any
        // existing one is left as it is.
        if ((openMeasurementConfig.config as ConfigImpl).getBoolean("playerOpenMeasurementEnabled")) {
            // Replaces adSession on every call that passes the flag check.
            adSession = AdSessionTracker(dalviTraTracker)
            // With no playback position the obstruction list is null. With a position but no views
            // it is an empty list.
            val friendlyObstructions = if (adPlaybackPosition != null) {
                val overlayInfos = (adPlaybackPosition as VideoAdPlaybackPosition).playerView.friendlyObstructions.views
                    ?.map { view ->
                        val builder = r2.a_2.a_3(view, 1)
                        r2.a_2(builder.a, builder.b, null)
                    }
                    ?: emptyList()
                overlayInfos.map { overlayInfo -> overlayInfo.a }
            } else {
                null
            }
            // The session is started before obstructions and the ad view are added. The loaded,
            // impression and start events follow in that order.
            adSession?.let { session ->
                val verification = data.verification
                session.startSession(context, verification)
                session.addFriendlyObstructions(friendlyObstructions)
                val adContainer = adPlaybackPosition?.let { (it as VideoAdPlaybackPosition).playerView.adContainer }
                if (adContainer != null) {
                    // Registers the container as the session's ad view and detaches it from any other session.
                    val omidSession = session.omidSession
                    if (omidSession != null && !omidSession.g && omidSession.d.get() !== adContainer) {
                        omidSession.d = jr.a_2(adContainer)
                        val statePublisher = omidSession.e
                        statePublisher.f = System.nanoTime()
                        statePublisher.e = 1
                        val sessions = Collections.unmodifiableCollection(dr.c_2.c.a)
                        if (sessions != null && !sessions.isEmpty()) {
                            for (otherSession in sessions) {
                                if (otherSession !== omidSession && otherSession.d.get() === adContainer) {
                                    otherSession.d.clear()
                                }
                            }
                        }
                    }
                }
                session.omidSession?.a()
                session.publishEvent(AdEvent.LoadedEvent(adType.toPosition()))
                session.publishEvent(Impression)
                // No start event is sent when the duration is null.
                duration?.let { durationSecond ->
                    session.publishEvent(AdEvent.StartEvent(durationSecond))
                }
            }
        }
    }

    override fun onAdStopped() {
        adSession?.publishEvent(BufferStarted)
    }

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

    override fun onMuteChanged(isMuted: Boolean) {
        adSession?.publishEvent(Skipped)
    }

    override fun onAdClicked(adData: DalviTraAdSpotItem) {
        // Completed has to go out before the teardown below, because adSession is cleared at the
        // end and later publishes would be dropped.
        adSession?.publishEvent(Completed)
        adSession?.let { session ->
            // Finishes the OM session; the SDK is torn down once no session is left.
            val omidSession = session.omidSession
            // The flag set a few lines down makes a second finish of the same session skip this
            // block.
            if (omidSession != null && !omidSession.g) {
                omidSession.d.clear()
                if (!omidSession.g) {
                    omidSession.c.a.clear()
                }
                omidSession.g = true
                val statePublisher = omidSession.e
                val webView = statePublisher.f()
                dr.i.a.a(webView, "finishSession", statePublisher.a)
                val registry = dr.c_2.c
                val activeSessions = registry.b
                // Captured before removal, so teardown runs only when this removal empties the
                // set. If the set was already empty, nothing is torn down.
                val hadActiveSessions = activeSessions.size > 0
                registry.a.remove(omidSession)
                activeSessions.remove(omidSession)
                if (hadActiveSessions && activeSessions.size <= 0) {
                    val manager = dr.j_2.b()
                    val treeWalker = hr.a_2.g
                    val timerHandler = hr.a_2.i
                    // The timer handler may already be gone, in which case only the walker is
                    // reset.
                    if (timerHandler != null) {
                        timerHandler.removeCallbacks(hr.a_2.k)
                        hr.a_2.i = null
                    }
                    treeWalker.a.clear()
                    hr.a_2.h.post(G0.q_2(treeWalker, 16))
                    val observerState = dr.b.d
                    observerState.a = false
                    observerState.c = null
                    val contentObserver = manager.d
                    contentObserver.a.contentResolver.unregisterContentObserver(contentObserver)
                }
                omidSession.e.e()
                omidSession.e = null
            }
            // The references are cleared even when the session was already finished, so nothing
            // can publish through them afterwards.
            session.omidSession = null
            session.adEvents = null
            session.mediaEvents = null
        }
        // Later events are ignored until the next onAdProgress creates a session.
        adSession = null
    }

    override fun onAdSkipped() {
        // This is the same finish as in onAdClicked, except that no Completed event is published
        // first.
        adSession?.let { session ->
            // Finishes the OM session; the SDK is torn down once no session is left.
            val omidSession = session.omidSession
            if (omidSession != null && !omidSession.g) {
                omidSession.d.clear()
                if (!omidSession.g) {
                    omidSession.c.a.clear()
                }
                omidSession.g = true
                val statePublisher = omidSession.e
                val webView = statePublisher.f()
                dr.i.a.a(webView, "finishSession", statePublisher.a)
                val registry = dr.c_2.c
                val activeSessions = registry.b
                val hadActiveSessions = activeSessions.size > 0
                registry.a.remove(omidSession)
                activeSessions.remove(omidSession)
                if (hadActiveSessions && activeSessions.size <= 0) {
                    val manager = dr.j_2.b()
                    val treeWalker = hr.a_2.g
                    val timerHandler = hr.a_2.i
                    if (timerHandler != null) {
                        timerHandler.removeCallbacks(hr.a_2.k)
                        hr.a_2.i = null
                    }
                    treeWalker.a.clear()
                    hr.a_2.h.post(G0.q_2(treeWalker, 16))
                    val observerState = dr.b.d
                    observerState.a = false
                    observerState.c = null
                    val contentObserver = manager.d
                    contentObserver.a.contentResolver.unregisterContentObserver(contentObserver)
                }
                omidSession.e.e()
                omidSession.e = null
            }
            session.omidSession = null
            session.adEvents = null
            session.mediaEvents = null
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

    override fun onAdError(data: DalviTraAdSpotItem?, url: List<String>?, adType: AdType?, error: Exception?) {
    }

    override fun onPlaybackError(error: PlaybackException) {
        // The message is fixed, and the PlaybackException details are not forwarded.
        adSession?.publishEvent(AdEvent.ErrorEvent("Video ad error encountered"))
    }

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

    override fun onAdBreakScheduled(adType: AdType?, items: List<DalviTraAdSpotItem>?, isMuted: Boolean) {
    }

    override fun onAdLoaded() {
    }

    override fun onEventSent(clicksThrough: String, params: ArrayList<*>?) {
        adSession?.publishEvent(AdEvent.AdUserInteraction(br.a_2.CLICK))
    }

    override fun onTrackingList(trackingList: List<*>?) {
    }

    /**
     * Each create call returns a new monitor with its own session holder. The injected
     * dependencies are shared between them.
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
