/*
 * Loads a resource into a Media3 player with optional client-side ads and Widevine DRM, and
 * registers an optional overlay component and an ad tracker with the base wrapper. For each
 * resource, setDrmConfig moves the overlay listener to the current player, builds a DRM session
 * manager, fills the ads loader provider, sets the media items and prepares the player.
 * updateStatus then lifts the lowest-bitrate limit and applies the stored audio and text track
 * preference once, at the first content Playing state. reset clears the per-session ads loader
 * state so the next load starts clean. The adsPending flag ties the steps together: setDrmConfig
 * clears it and updateStatus sets it.
 */
package app.player.dai

import android.content.Context
import android.net.Uri
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoaderProvider
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequestUrlData
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.plugin.exoplayer.drm.OnlineDrmSessionManagerFactory
import com.obnomex.plugin.exoplayer.player.CustomMediaSourceFactory
import adcontrol.AdControlHolder
import com.obnomex.feature.dalvitra.domain.requester.buildAdRequestUrl
import app.player.dai.DaiPluginFactory
import app.drm2.WidevineDrmProvider
import app.player.audio.CompositeLogger
import com.obnomex.feature.player.domain.config.PlayerConfig
import ixlelor.player.IxleLorView as PlayerOverlayPlugin
import app.player4.PlayerState
import app.player4.Playing
import com.obnomex.utils.logging.StackTraceTaggingPlan
import ads.playback.AdPlaybackTracker
import media.playback.RetryPolicyContract
import playback.resource.UriResource
import providers.ProviderSource
import subtitle.CombinedObserver
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.upstream.BandwidthMeter
import listeners.TrackSelection

internal class DaiPlayer(
    context: Context,
    bandwidthMeter: BandwidthMeter,
    daiPluginFactory: DaiPluginFactory,
    playerOverlayPluginFactory: ProviderSource,
    stackTraceTaggingPlan: StackTraceTaggingPlan,
    config: PlayerConfig,
    mediaSourceFactory: CustomMediaSourceFactory,
    drmSessionManagerFactory: OnlineDrmSessionManagerFactory,
    adsLoaderProvider: AdsLoader.Provider,
) : BasePlayerWrapper(
    context,
    config,
    mediaSourceFactory,
    bandwidthMeter,
    stackTraceTaggingPlan
) {

    /**
     * Null when the provider source supplies no plugin, and every use goes through a safe call, so
     * playback does not depend on it.
     */
    private val overlayPlugin: PlayerOverlayPlugin?
    internal val adsPlugin: AdPlaybackTracker
    private val config: PlayerConfig
    private val eventListener: AdControlHolder
    private val mediaSourceFactory: CustomMediaSourceFactory
    private val drmSessionManagerFactory: OnlineDrmSessionManagerFactory
    private val adsLoaderProvider: AdsLoader.Provider
    /**
     * False from each setDrmConfig until updateStatus has handled the first content Playing state,
     * so that one-time step does not repeat.
     */
    private var adsPending: Boolean = false

    init {
        this.config = config
        this.mediaSourceFactory = mediaSourceFactory
        this.drmSessionManagerFactory = drmSessionManagerFactory
        this.adsLoaderProvider = adsLoaderProvider

        // optional overlay plugin
        val plugin = playerOverlayPluginFactory.provide()
        if (plugin != null) {
            addComponent(plugin)
        }
        overlayPlugin = plugin

        // required ads plugin
        adsPlugin = AdPlaybackTracker().also {
            addComponent(it)
        }

        // Wraps this player and is handed to the ads loader provider as its adRequestCallback in
        // setDrmConfig.
        eventListener = AdControlHolder(this)
    }

    override fun setDrmConfig(resource: UriResource, isStarting: Boolean) {
        super.setDrmConfig(resource, isStarting)
        // The base call must leave a player in place; otherwise only the base work runs and
        // nothing below happens.
        val player = this.player ?: return

        seekPending = true

        // The listener is taken off whichever player it was on before it is added to the current
        // one, so an old player can no longer call it.
        overlayPlugin?.let {
            val listener = it.playerListener
            it.playerReady = false

            // move the plugin listener to the new player
            it.player?.removeListener(listener)
            it.player = player
            player.addListener(listener)
        }

        // update drm session manager
        val metadata = resource.metadata
        // With no metadata, the manager is DRM_UNSUPPORTED, so encrypted streams cannot play while
        // clear streams still load.
        val drmSessionManager = if (metadata == null) {
            DrmSessionManager.DRM_UNSUPPORTED
        } else {
            // Compatibility mode comes from the resource flag together with the
            // "playerDrmCompatibilityEnabled" config flag.
            val drmProvider = WidevineDrmProvider(
                resource.useDrmCompatibility,
                ((drmSessionManagerFactory.playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerDrmCompatibilityEnabled")
            )
            val mediaDrmCallback = drmSessionManagerFactory.mediaDrmCallback
            // Metadata is stored on the shared callback before the manager is built, so key
            // requests for this resource use it.
            mediaDrmCallback.drmMetaData = metadata
            // drop the auth token header of the previous session
            mediaDrmCallback.httpMediaDrmCallback.clearKeyRequestProperty("x-dt-auth-token")
            DefaultDrmSessionManager.Builder()
                .setMultiSession(((drmSessionManagerFactory.playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerDrmMultiSessionEnabled"))
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, drmProvider)
                .build(drmSessionManagerFactory.mediaDrmCallback)
        }
        // The lambda returns the single manager built here for every media item until the next
        // setDrmConfig call.
        mediaSourceFactory.setDrmSessionManagerProvider { drmSessionManager }

        // return ads loader url only with advertising bag
        val adsLoaderContract = adsLoaderProvider as? RetryPolicyContract
        // A URL exists only when the provider implements RetryPolicyContract and the advertising
        // bag holds an DalviTraAdRequestUrlData. Otherwise url is null and no ads configuration is
        // attached. The provider fields are filled before the URL is built.
        val url = adsLoaderContract?.let {

            val advertisingBag = resource.advertisingBag
            val videoDurationInMillis = resource.videoDurationInMillis
            val adRequestCallback = eventListener
            val layoutBag = resource.analyticsBag
            val adsLoaderEventDispatcher = adsPlugin.loaderRegistry
            val adsLoaderListener = npawAdapterHolder
            // True when the resource is a fallback or the caller is starting playback.
            val isStarted = resource.isFallback || isStarting
            val provider = it as DalviTraAdsLoaderProvider

            advertisingBag?.findFirstOfType(DalviTraAdRequestUrlData::class.java)?.let { requestUrlData ->
                provider.adDurationSeconds = videoDurationInMillis
                provider.player = player
                provider.adRequestCallback = adRequestCallback
                provider.layoutBag = layoutBag
                provider.adsLoaderListener = adsLoaderListener
                provider.advertisingCapping = requestUrlData.capping
                provider.adsLoaderSession = adsLoaderEventDispatcher
                provider.brParams = requestUrlData.brParams
                provider.isStarted = isStarted
                buildAdRequestUrl(requestUrlData)
            }
        }

        // A null url leaves adsConfiguration null, so the media items carry no ads.
        val adsConfiguration = url?.let {
            val adTagUri = Uri.parse(it)
            MediaItem.AdsConfiguration.Builder(adTagUri).build()
        }

        // update mediaSourceFactory
        val adViewProvider = OwnerHolder(this)
        // Both providers are set even when no ad URL was built.
        mediaSourceFactory.adsLoaderProvider = adsLoaderProvider
        mediaSourceFactory.adViewProvider = adViewProvider

        // Calls the base reportError directly with refresh true, which bypasses this class's
        // override that forces false, and returns before any media item is set or prepare runs.
        if (resource.isDai) {
            super.reportError("ERROR_CODE_DAI_PLUGIN", null, true)
            return
        }

        if (resource.metadata?.drmConfig?.contentType == "live") {
            // live: the ads configuration goes on a 1 ms image item queued before the stream
            val uri = resource.uri
            val mediaItems = ArrayList<MediaItem>()
            if (adsConfiguration != null) {
                // An android.resource URI built from a numeric resource id.
                val adUri = Uri.Builder().scheme("android.resource").path(2131951629.toString()).build()
                // The image lasts 1 ms, so the ad setup is attached just ahead of the stream item.
                mediaItems.add(buildMediaItem(adUri, adsConfiguration, 1L))
            }
            mediaItems.add(buildMediaItem(uri, null, null))
            // resetPosition true starts playback at the first item, position 0, so a stored resume
            // position is not used for live.
            player.setMediaItems(mediaItems, /* resetPosition= */ true)
        } else {
            val mediaItem = buildMediaItem(resource.uri, adsConfiguration, null)
            // stopPosition takes precedence: with stopPosition 30000 and resource.position 10000,
            // playback starts at 30000 ms. If both are 0 or negative, the item starts at its
            // default position.
            val stopPosition = stopPosition
            if (stopPosition > 0L) {
                // resume from stop position
                player.setMediaItem(mediaItem, stopPosition)
            } else {
                val position = resource.position
                if (position > 0L) {
                    // resume from position
                    player.setMediaItem(mediaItem, position)
                } else {
                    player.setMediaItem(mediaItem)
                }
            }
        }

        // Forces the lowest bitrate until the first content Playing state, when updateStatus
        // removes the limit.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setForceLowestBitrate(true)
            .build()

        // reset playback states
        adsPending = false

        // Runs last, after the items, track parameters and DRM provider are all set.
        player.prepare()
    }

    /**
     * Applies the pending track preference the first time the content is playing.
     */
    override fun updateStatus(newStatus: PlayerState) {
        super.updateStatus(newStatus)
        // All three conditions must hold, so Playing while an ad plays is skipped and the
        // preference is applied only to content.
        if (!adsPending && player?.isPlayingAd != true && newStatus == Playing) {
            player?.let {
                it.trackSelectionParameters = it.trackSelectionParameters.buildUpon().setForceLowestBitrate(false).build()
            }

            // set pending track preference
            resource?.trackPreference?.let {
                // The first element is treated as the audio track and the second as the text
                // track, and a null entry is skipped.
                val audioTrack = it.first as TrackSelection?
                val textTrack = it.second as TrackSelection?
                if (audioTrack != null) {
                    // If no such component is registered, the selection is skipped without error.
                    findComponent(CompositeLogger::class.java)?.selectTrack(audioTrack)
                }
                if (textTrack != null) {
                    findComponent(CombinedObserver::class.java)?.selectTrack(textTrack)
                }
            }
            // Set even when there is no track preference, so the bitrate limit is lifted only once
            // per load.
            adsPending = true
        }
    }

    override fun release() {
        super.release()
        // Pending ads on the tracker are dropped after the base release.
        adsPlugin.pendingAds = null
    }

    override fun reset() {
        super.reset()

        // With no ads loader on the factory, reset does nothing beyond the base.
        mediaSourceFactory.adsLoader?.let {
            // Tracker listener holders are matched by identity against this loader, so holders for
            // other loaders stay.
            it.adsTracker?.listeners?.removeAll { holder -> holder.adsLoader === it }
            it.monitorManager?.let { monitorManager ->
                for (monitor in monitorManager.monitors) {
                    monitor.onAdStopped()
                }
                monitorManager.adsLoaded = false
                monitorManager.adsRequested = false
                monitorManager.released = false
                monitorManager.paused = false
                monitorManager.ended = false
                monitorManager.buffering = false
            }
            // Ad group times, pending groups and the playback state all return to empty, so the
            // next load starts without ads.
            it.adGroupTimesUs = LongArray(0)
            it.pendingAdGroups = emptyList()
            // The callback is removed while currentPlayer is still referenced. After the next line it
            // could no longer be removed.
            it.currentPlayer?.removeListener(it.playerListener)
            it.currentPlayer = null
            it.adPlaybackState = AdPlaybackState.NONE
            it.eventListener = null
            it.adViewProvider = null
            it.pendingAdDurations = null
        }
    }

    /**
     * True when the background-release config flag is on or the current resource is DAI.
     */
    override fun requiresPlayerListener(): Boolean {
        return ((config as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerReleaseOnBackgroundOn") || resource?.isDai == true
    }

    /**
     * The error code and exception pass through unchanged, and only the refresh flag is replaced.
     */
    override fun reportError(errorCode: String?, error: PlaybackException?, isRefreshSource: Boolean) {
        // never refresh the source
        super.reportError(errorCode, error, false)
    }

    override fun releasePlayer() {

        // detach the overlay plugin from the player
        overlayPlugin?.let {
            // The overlay is detached before the base release, while its player is still
            // referenced.
            val listener = it.playerListener
            it.playerReady = false

            it.player?.removeListener(listener)
            it.player = null
        }
        super.releasePlayer()
    }

    companion object {
        /**
         * Null arguments skip their setters, so (uri, null, null) gives a plain item with only the
         * URI set.
         */
        private fun buildMediaItem(uri: Uri, adsConfiguration: MediaItem.AdsConfiguration?, imageDurationMs: Long?): MediaItem {
            val builder = MediaItem.Builder().setUri(uri)
            adsConfiguration?.let {
                builder.setAdsConfiguration(it)
            }
            imageDurationMs?.let {
                builder.setImageDurationMs(it)
            }
            return builder.build()
        }
    }
}
