/*
 * Reports one playable ad's lifecycle to several sinks at once: tracking URLs filtered from the ad
 * spot and sent through the tracker, measurement events published on an OpenMeasurementTracker,
 * optional adapter callbacks, and calls on the navigation listener. attach runs first: when the
 * config flag allows, it opens and starts the measurement session; it also fills in and starts the
 * adapter and registers a volume receiver. detach reverses these steps. notifyReady maps player
 * state changes to events, using the started and paused flags so that start is reported once and a
 * Playing after Paused counts as a resume. onPlaybackPosition reports each quartile at most once.
 */
package ad.openmeasurement

import app.dalvitra.tracker.AdTracker
import app.ads2.AdSpotItem.PlayableAdSpotItem
import app.ads2.Tracking
import ad.player.DalviTraAdapter
import android.content.Context
import android.content.IntentFilter
import android.view.View
import com.obnomex.feature.dalvitra.domain.tracker.VastError
import com.obnomex.feature.player.domain.ad.AdType
import com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig
import app.layout2.AbstractRegistrableListener
import app.layout2.AdTrackingListener
import app.player.events2.MediaPlayerReference
import app.ad.omid.AdEvent
import app.ad.omid.AdSessionTracker
import app.ad.omid.Completed as AdCompleted
import app.ad.omid.Paused as AdPaused
import app.ad.omid.BufferFinished
import app.ad.omid.BufferStarted
import app.ad.omid.FirstQuartile
import app.ad.omid.Impression
import app.ad.omid.Midpoint
import app.ad.omid.Resumed
import app.ad.omid.ThirdQuartile
import app.adtracking.OpenMeasurementTracker
import app.player4.BufferingEnd
import app.player4.Buffering
import app.player4.Completed
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.PlayerState
import app.player4.Playing
import app.player4.Prepared
import app.player4.Stopped
import callbacks.NavigationListener
import player.base.BasePlayer
import java.util.concurrent.TimeUnit

class OpenMeasurementAdTracker(
    private val openMeasurementConfig: OpenMeasurementConfig,
    private val adTaggingPlan: NavigationListener,
    @JvmField val dalviTraTracker: AdTracker,
    private val adapter: DalviTraAdapter?,
    private val trackingEvents: List<Tracking>,
    @JvmField val adSpotItem: PlayableAdSpotItem,
    private val adType: AdType,
    @JvmField val context: Context?,
    private val mediaPlayer: MediaPlayerReference?,
    private val ad: MediaPlayer?,
    private val friendlyViews: List<View>?
) : AbstractRegistrableListener(true, true), AdTrackingListener {

    /**
     * Holds the measurement session fields that attach starts and detach finishes and nulls.
     * Publishing goes through it, and it is built around the same tracker that sends the URL
     * events.
     */
    val eventDispatcher = OpenMeasurementTracker(dalviTraTracker)

    /**
     * Set on the first Playing. It gates the adapter and listener buffering reports, so buffering
     * before playback only publishes the measurement buffer events.
     */
    private var started = false
    /**
     * Each quartile flag only turns true and is never reset, so a quartile is reported at most
     * once per tracker instance.
     */
    private var firstQuartileSent = false
    private var midpointSent = false
    private var thirdQuartileSent = false
    /**
     * Set by Paused and cleared by the resume branch, which routes the next Playing to resume
     * handling instead of start handling.
     */
    private var paused = false
    /**
     * The receiver is given this tracker. attach registers it and detach unregisters it, both only
     * when context is non-null.
     */
    private val volumeChangeReceiver = VolumeMuteReceiver(this)

    override fun notifyReady(player: MediaPlayer, status: PlayerState) {
        // While the player reports that it is playing, every state except Playing is dropped.
        if (player.isPlaying && status != Playing) {
            return
        }

        val tracker: OpenMeasurementTracker = eventDispatcher

        when (status) {
            Prepared -> {
                // Impression tracking URLs go out at Prepared. The measurement Impression event is
                // published later, on the first Playing.
                val impressionEvents = adSpotItem.filterTrackings("impression")
                dalviTraTracker.sendEvents(impressionEvents)
                tracker.publishEvent(AdEvent.Loaded(AdSessionTracker.toPosition(adType)))
            }
            Playing -> {
                (player as BasePlayer).addStatusListener(this)
                val isSkipping = paused
                // If the tracker is already started and not paused, no branch matches, so a
                // repeated Playing sends nothing.
                when {
                    isSkipping -> {
                        adapter?.fireResume()
                        val resumeEvents = adSpotItem.filterTrackings("resume")
                        dalviTraTracker.sendEvents(resumeEvents)
                        tracker.publishEvent(Resumed)
                        adTaggingPlan.trackSkip(adType.value)
                        paused = false
                    }
                    !started -> {
                        adapter?.fireJoin()
                        adTaggingPlan.trackSeek(adType.value)
                        val startEvents = adSpotItem.filterTrackings("start")
                        dalviTraTracker.sendEvents(startEvents)
                        tracker.publishEvent(Impression)
                        started = true
                        ad?.let { mediaPlayer ->
                            tracker.publishEvent(AdEvent.Start(mediaPlayer.duration.toFloat()))
                        }
                    }
                }
            }
            Completed -> {
                adapter?.fireStop()
                adTaggingPlan.trackScreen(adType.value)
                val completeEvents = adSpotItem.filterTrackings("complete")
                dalviTraTracker.sendEvents(completeEvents)
                tracker.publishEvent(AdCompleted)
            }
            Stopped -> {
                adapter?.fireStop()
                val stopEvents = adSpotItem.filterTrackings("stop")
                dalviTraTracker.sendEvents(stopEvents)
            }
            Paused -> {
                paused = true
                adapter?.firePause()
                val pauseEvents = adSpotItem.filterTrackings("pause")
                dalviTraTracker.sendEvents(pauseEvents)
                tracker.publishEvent(AdPaused)
                adTaggingPlan.trackClick(adType.value)
            }
            Buffering -> {
                tracker.publishEvent(BufferStarted)
                if (started) {
                    adapter?.fireBufferBegin()
                    adTaggingPlan.trackPageView(adType.value)
                }
            }
            BufferingEnd -> {
                tracker.publishEvent(BufferFinished)
                if (started) {
                    adTaggingPlan.trackLoad(adType.value)
                    adapter?.fireBufferEnd()
                }
            }
            is PlayerState.Error -> {
                // This is false when no MediaPlayerReference was supplied.
                val isIsPipMode = mediaPlayer != null && mediaPlayer.isInPipMode()
                adTaggingPlan.setVisibility(adType.value, isIsPipMode)
                adapter?.fireError(status.error.code, status.error.detail)

                tracker.publishEvent(AdEvent.Error("Video ad error encountered"))

                // Each error tracking is sent on its own
                val filteredTrackingEvents = trackingEvents.filter { it.event == "error" }
                for (trackingEvent in filteredTrackingEvents) {
                    // Wrapping each entry in a single-element list keeps one sendEvents call per
                    // error tracking.
                    dalviTraTracker.sendEvents(listOf(trackingEvent))
                }
                // The ad spot's error URLs are sent with the linear error code, separately from
                // the filtered error trackings above.
                dalviTraTracker.sendErrorUrls(adSpotItem.errorTrackingUrls, VastError.LINEAR_ERROR)
                (player as BasePlayer).removeStatusListener(this)
            }

            else -> {
                (player as BasePlayer).removeStatusListener(this)
            }
        }
    }

    override fun detach() {
        // This undoes the false that attach sets before firing the adapter start.
        adapter?.videoAdapter?.analyticsOptions?.autoDetectBackground = true
        // Finishes the measurement session; the shared view scanning stops once no session is active anymore
        eventDispatcher.adSession?.finish()
        eventDispatcher.adSession = null
        eventDispatcher.omidSession = null
        eventDispatcher.impressionSession = null
        // This pairs with the registration at the end of attach. Both are skipped when context is
        // null.
        context?.unregisterReceiver(volumeChangeReceiver)
        super.detach()
    }

    override fun attach(player: MediaPlayer?) {
        super.attach(player)
        // Only the measurement session depends on this flag. The adapter setup and the receiver
        // registration below run either way.
        val useOmSdk = openMeasurementConfig.config.getBoolean("playerOpenMeasurementEnabled")
        val context = context
        val adSpot = adSpotItem
        val tracker = eventDispatcher

        if (useOmSdk) {
            // The session is started with the ad spot's verification data, and the friendly views
            // are added as obstructions before the ad view is bound and the session started.
            tracker.startSession(context, adSpot.verification)
            tracker.addFriendlyObstructions(friendlyViews)

            val view = ad?.view

            if (view != null) {
                // Rebinds only when the session is live and currently holds a different view
                // instance; any other session still bound to this same view loses it.
                tracker.adSession?.registerAdView(view)
            }

            // This runs after the view registration, so a session that got the view has it before
            // it starts.
            tracker.adSession?.start()
        }

        // The conversion truncates, so 15500 ms becomes 15 seconds and is passed on as 15.0. A
        // null duration stays null.
        val duration = adSpot.durationInMillis?.let { TimeUnit.MILLISECONDS.toSeconds(it) }
        // All adapter fields are set before fireStart so that the start callback sees the player,
        // type, id, title and duration.
        adapter?.apply {
            this.player = ad
            adType = this@OpenMeasurementAdTracker.adType
            creativeId = adSpot.id
            title = adSpot.title
            this.duration = duration?.toDouble()
            videoAdapter?.analyticsOptions?.autoDetectBackground = false
            fireStart()
        }

        val intentFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        context?.registerReceiver(volumeChangeReceiver, intentFilter)
    }

    override fun onPlaybackPosition(player: MediaPlayer, position: Long) {
        if (player.isPlaying) {
            // Multiplying by 100.0 makes this floating-point division. For example, 30000 of 60000
            // gives exactly 50.0.
            val playbackPercent = position * 100.0 / player.duration

            val adv = adTaggingPlan
            val videoAdapter = adapter
            val tracker = eventDispatcher

            // Only the first matching branch runs per callback, and each threshold is strictly
            // greater. A jump from 10% to 80% sends only the first quartile on that call. The
            // midpoint and third quartile follow on later callbacks, one per call, while the
            // position stays above them.
            when {
                playbackPercent > 25.0 && !firstQuartileSent -> {
                    val quartileEvents = adSpotItem.filterTrackings("firstQuartile")
                    dalviTraTracker.sendEvents(quartileEvents)

                    tracker.publishEvent(FirstQuartile)

                    firstQuartileSent = true

                    videoAdapter?.fireQuartile(1)
                    adv.trackFocus(adType.value)
                }
                playbackPercent > 50.0 && !midpointSent -> {
                    val quartileEvents = adSpotItem.filterTrackings("midpoint")
                    dalviTraTracker.sendEvents(quartileEvents)

                    tracker.publishEvent(Midpoint)

                    midpointSent = true

                    videoAdapter?.fireQuartile(2)
                    adv.trackExit(adType.value)
                }
                playbackPercent > 75.0 && !thirdQuartileSent -> {
                    val quartileEvents = adSpotItem.filterTrackings("thirdQuartile")
                    dalviTraTracker.sendEvents(quartileEvents)

                    tracker.publishEvent(ThirdQuartile)

                    thirdQuartileSent = true

                    videoAdapter?.fireQuartile(3)
                    adv.trackStop(adType.value)
                }
            }
        }
    }
}
