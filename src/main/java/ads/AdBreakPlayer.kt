/*
 * Plays one ad spot inside a break and wires up its tracking. reload builds a bitrate selector
 * from the bandwidth meter and screen size before the superclass reload runs. The media source is
 * resolved lazily through AdSpotAction kind 0, which depends on that selector. createSubComponents
 * attaches a single OpenMeasurementAdTracker that shares the tracker, events, controllers and
 * clickable views. pauseRendering overlays an AdControl whose click runs AdSpotAction kind 1, and
 * startRendering removes that overlay. An Error player state stops the controller, and detaching
 * calls recordNow on the break handle.
 */
package ads

import ad.control.AdControl
import ad.control.AdControlContent
import ad.openmeasurement.OpenMeasurementAdTracker
import ad.player.DalviTraAdapter
import app.dalvitra.tracker.AdTracker
import app.ads.AdGroupData
import app.ads.AdSlot
import app.ads2.AdSpotItem
import app.ads2.Tracking
import app.cooldown.AdBreakHandle
import app.dispatch.AbstractPlaybackController
import app.layout2.AbstractRegistrableListener
import callbacks.NavigationListener
import player.base.BasePlayer
import app.player.control2.ControlEvents
import app.player.model.MediaSessionContent
import app.player4.MediaPlayer
import app.player4.PlayerState
import bandwidth.BandwidthEstimator
import androidx.media3.exoplayer.upstream.BandwidthMeter
import callbacks.ImpressionListener
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.dalvitra.domain.player.AdsQueuePlayerComponent
import com.obnomex.feature.dalvitra.domain.reporter.AdsQueueReporterFactory
import com.obnomex.feature.dalvitra.domain.config.DalviTraConfig
import com.obnomex.feature.player.domain.ad.AdType
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptor
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import android.net.Uri
import playback.resource.UriResource
import player.bitrate.BitrateSelector

class AdBreakPlayer(
    descriptor: SplashDescriptor?,
    val adGroupData: AdGroupData,
    val adType: AdType,
    val dalviTraAdSpotItem: AdSpotItem.PlayableAdSpotItem,
    val breakListener: AdBreakHandle?,
    val adsQueueReporterFactory: AdsQueueReporterFactory,
    val dalviTraTracker: AdTracker,
    val trackingEvents: List<Tracking>,
    controlEvents: ControlEvents? = null,
    val adAdapter: DalviTraAdapter?,
    val bag: Bag?,
    val bandwidthMeter: BandwidthMeter,
    val dalviTraConfig: DalviTraConfig,
    val deviceResolutionProvider: DeviceResolutionProvider,
    val playerPictureInPictureTaggingPlan: ImpressionListener,
) : AbstractPlaybackController(descriptor) {

    /**
     * Assigned in reload. While it is still null, media resolution falls to the failure branch of
     * AdSpotAction and yields null.
     */
    var mediaSelector: BitrateSelector? = null

    override val componentClass: Class<*> = AdsQueuePlayerComponent::class.java

    override fun getPlaybackParams(): UriResource? = mediaSource as UriResource?
    private val mediaSource by lazy(AdSpotAction(this, 0))

    override fun isInteractive(): Boolean = false

    override fun onDetach() {
        super.onDetach()
        breakListener?.recordNow()
    }

    /**
     * Applies the action to each OpenMeasurementAdTracker among the sub components. Nothing runs
     * when there are none or subComponents is null.
     */
    fun forEachAdEvent(action: (OpenMeasurementAdTracker) -> Unit) {
        subComponents?.filterIsInstance<OpenMeasurementAdTracker>()?.forEach(action)
    }

    override fun reload() {
        val bandwidthEstimator = BandwidthEstimator(bandwidthMeter)
        val deviceResSize = deviceResolutionProvider.screenSize
        mediaSelector = BitrateSelector(
            bitrateEstimator = bandwidthEstimator,
            targetBitrate = deviceResSize.x.toLong() * deviceResSize.y
        )
        playbackState = MediaSessionContent(5L)
        // Runs after the selector is in place, so a media lookup made during the superclass reload
        // can use it.
        super.reload()
        dalviTraAdSpotItem.clickThrough?.let { Uri.parse(it) }
    }

    override fun createSubComponents(): List<AbstractRegistrableListener> {
        // Forces the lazy media source and hands its URI to the adapter as a string.
        adAdapter?.apply { resource = (mediaSource as UriResource?)?.uri.toString() }
        val player = getPlayer()
        val targetView = (player as MediaPlayerImpl?)?.viewHolder?.clickableViews
        val controller = playbackController
        val playerControl = boundPlayer
        val adsQueueReporterFactory = adsQueueReporterFactory
        // A local factory packing the reporter config, the tagging plan cast to
        // NavigationListener, the tracker, tracking events, ad item, type, context, both
        // controllers and the clickable views; the returned list holds exactly one tracker.
        fun Tracker() = OpenMeasurementAdTracker(adsQueueReporterFactory.openMeasurementConfig, adsQueueReporterFactory.adTaggingPlan as NavigationListener, dalviTraTracker, adAdapter, trackingEvents, dalviTraAdSpotItem, adType, context, controller, playerControl, targetView)

        return listOf(Tracker())
    }

    override fun pauseRendering() {
        val playerControl = boundPlayer
        val player = getPlayer()
        if (playerControl != null && player != null) {
            // The first lambda runs the click-through path (AdSpotAction kind 1) each time it is
            // invoked; the second lambda does nothing.
            val adControlContent = AdControlContent(adType, bag, { AdSpotAction(this, 1)() }, { })
            (player as MediaPlayerImpl).showRenderer(AdControl::class.java, this, playerControl as BasePlayer?, adControlContent)
            // Re-reads the renderer after showRenderer and passes the ad slot only when it really
            // is an AdControl.
            val renderer = (getPlayer() as MediaPlayerImpl?)?.currentRenderer
            if (renderer is AdControl) {
                renderer.setPlayerAdItem(AdSlot(adType, ad = adGroupData))
            }
        }
    }

    /**
     * Removes the overlay shown by pauseRendering; a null player is simply skipped.
     */
    override fun startRendering() {
        (getPlayer() as MediaPlayerImpl?)?.clearRenderer()
    }

    /**
     * Only an Error state ends the ad through notifyStopped; every other state just goes to the
     * superclass.
     */
    override fun notifyReady(player: MediaPlayer?, status: PlayerState) {
        super.notifyReady(player, status)
        when (status) {
            is PlayerState.Error -> notifyStopped()
            else -> Unit
        }
    }

    override fun setPlaying(playing: Boolean) {
        super.setPlaying(playing)
        // Play calls onCardTapped and pause calls onCardLongTapped, each with all-null arguments.
        if (playing) playerPictureInPictureTaggingPlan.onCardTapped(null, null, null, null, null) else playerPictureInPictureTaggingPlan.onCardLongTapped(null, null, null, null, null)
    }
}
