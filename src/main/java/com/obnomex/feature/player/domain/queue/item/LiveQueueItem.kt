/*
 * Runs one live-channel entry of the player queue. It builds the stream's playback resource,
 * attaches reporters and listeners on reload, and switches the renderer between the live control,
 * an ad control, a parental-code control and error display. Each position tick from the bound
 * player goes through ProgressListener into updateMediaItem, which refreshes the live control,
 * playbackState, metadata and analytics options. The same tick starts liveItemUpdate in
 * sessionJob, with at most one running at a time. init applies a programme's lock rules or opens a
 * classic item's target, and release undoes what reload and createSubComponents attached.
 */
package com.obnomex.feature.player.domain.queue.item

import ad.control.AdControl
import ad.control.AdControlContent
import app.ads.AdSlot
import app.dispatch.AdGroupTimesUpdater
import callbacks.ImpressionListener as PlayerPictureInPictureTaggingPlan
import com.obnomex.component.analytics.player.PlayerTaggingPlan
import player.content.FallbackableAssetContent
import app.callback2.CallbackMarkerB
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import app.player.dai.DaiResourceCreator
import com.obnomex.feature.player.domain.dai.usecase.IsDaiAssetUseCase
import app.drm3.DrmMetaData
import heartbeat.HeartbeatReporterFactory
import layoutcache.LayoutCacheSupplier
import livecontent.buildLiveContent
import livecontrol.LiveControl
import callbacks.playerTrackInfo
import callbacks.liveTimecode
import app.player.mapping.MediaItemMapper
import lists.ListBuffer
import app.player.util.getPlayerBlockContent
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import app.npaw.media3.NpawFallbackHandler
import app.parental.PlayerEvents
import app.parental.PlayerListener
import app.parental.ParentalCodeControlContent
import com.obnomex.feature.player.domain.pictureinpicture.PictureInPictureBroadcastReceiver as PictureInPictureHandler
import app.playback.error.PlaybackError
import app.playback.error.toDisplayModel
import playback.resource.UriResource
import heartbeat.HeartbeatSessionManager
import app.heartbeat4.HeartbeatTracker
import app.heartbeat5.NotAllowed
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.player4.MediaPlayer
import app.player4.PlaybackPositionListener
import player.base.BasePlayer
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import app.player4.PlayerState
import app.player4.Playing
import app.tag.MediaContent
import app.dispatch.AbstractPlaybackController
import app.dispatch.liveItemUpdate
import app.dispatch.onParentalCodeFailure
import app.layout2.AbstractRegistrableListener
import app.layout2.MediaItemListener
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import analytics.AnalyticsTrackerProvider
import app.player.util.findBagValue
import app.player.util.buildSplashDescriptor
import app.ads.AdBreakScheduler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import android.os.Handler
import android.os.Looper


import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.EpgItem
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.domain.core.model.ProgramCatalogContentItem
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.NavigationRequest
import app.playback.error.RequireSubscription
import com.obnomex.feature.parentalcontrol.domain.usecase.CheckParentalCodeUseCase
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.ad.AdType
import com.obnomex.feature.player.domain.live.usecase.GetCurrentLiveMediaItemUseCase
import com.obnomex.feature.player.domain.live.usecase.UpdateLiveMediaItemsUseCase
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptor
import com.obnomex.feature.player.domain.track.usecase.GetLocalTrackPreferencesUseCase
import com.obnomex.plugin.npaw.core.model.NpawData

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Built only through Factory.create. That method passes its isReplay flag as autoPlay and the
 * jingle splash, or null, as descriptor, which goes straight to AbstractPlaybackController.
 */
class LiveQueueItem internal constructor(
    descriptor: SplashDescriptor?,
    private val dispatcherProvider: DispatcherProvider,
    internal val queueItemData: MediaContent,
    private val analyticsTrackerProvider: AnalyticsTrackerProvider?,
    val playerConfig: PlayerConfig,
    private val currentLiveMediaItemUseCase: GetCurrentLiveMediaItemUseCase,
    internal val updateLiveMediaItemsUseCase: UpdateLiveMediaItemsUseCase,
    private val reporterCreator: ListBuffer,
    private val playerTaggingPlan: PlayerTaggingPlan,
    private val navigationRequestLauncher: NavigationRequestLauncher,
    pictureInPictureHandler: PictureInPictureHandler?,
    daiResourceCreator: DaiResourceCreator,
    private val isDaiAssetUseCase: IsDaiAssetUseCase,
    private val playbackReporter: HeartbeatSessionManager,
    private val heartbeatReporterFactory: HeartbeatReporterFactory,
    private val trackPreferencesUseCase: GetLocalTrackPreferencesUseCase,
    private val layoutCacheSupplier: LayoutCacheSupplier,
    private val config: Config,
    private val checkParentalCodeUseCase: CheckParentalCodeUseCase,
    internal var autoPlay: Boolean,
    private val playerPictureInPictureTaggingPlan: PlayerPictureInPictureTaggingPlan,
) : AbstractPlaybackController(descriptor) {

    /**
     * Set true just before the code control is shown and cleared only by a successful code check.
     * While it is true, every notifyReady with a Playing state prepares the player again and shows
     * the dialog again.
     */
    private var parentalCodePending = false
    /**
     * The running liveItemUpdate coroutine. ProgressListener starts a new one only when this is
     * null or no longer active, so updates never overlap; release cancels it and sets it to null.
     */
    var sessionJob: Job? = null
    /**
     * Holds the most recently submitted parental code check; each typed code replaces the
     * reference, and release cancels the job held here.
     */
    private var pendingJob: Job? = null
    /**
     * The ad break in progress. When it is non-null, pauseRendering may show the ad control
     * instead of the live control. The ad control's first callback clears it only while it is
     * still the same slot, so a break set later is kept.
     */
    var currentAdBreak: AdSlot? = null
    var isAdStateTimelineChanged = false
    /**
     * Jobs launched here run on Dispatchers.Default unless a dispatcher is given; release cancels
     * the two stored jobs, not the scope.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * The programme being played. It starts as the queue item's media item, init replaces it with
     * each MediaItem it receives, and ProgressListener passes it to updateMediaItem on every tick.
     */
    var mediaItem: MediaItem = queueItemData.mediaItem
    // The item the listeners last heard of: the heartbeat reporter's attach opens the session on this first one.
    private var notifiedItem: MediaItem = queueItemData.mediaItem
    /**
     * Items of the player block in the cached layout, read on reload. A missing layout leaves the
     * previous value in place; a layout without a player block gives an empty list.
     */
    internal var mediaItems: List<Any?> = emptyList()
    // Refreshes the live control when the ad tracker reports new ad breaks
    private val playerListener = AdGroupTimesUpdater(this, 0)
    /**
     * A single instance, so reload, release and init add and remove the same object on the bound
     * player.
     */
    private val progressListener = ProgressListener()
    private val itemClass = CallbackMarkerB::class.java

    override fun isInteractive(): Boolean = false

    /**
     * Null while no player is bound.
     */
    override val duration: Long? get() = boundPlayer?.duration

    override val componentClass: Class<*> = itemClass

    /**
     * Both branches share the uri, DRM metadata, software-DRM flag, track preferences and fallback
     * flag. With the ads loader enabled, the advertising bag, analytics bag and content duration
     * are added. Example: a media duration of 3600 s gives videoDurationInMillis 3,600,000.
     */
    override fun getPlaybackParams(): UriResource {
        return with(queueItemData) {
            val asset = assetContent.asset
            if (playerConfig.isAdsLoaderEnabled) {
                // Seconds are turned into milliseconds, and a null duration stays null.
                val contentDurationLong = mediaItem.media.duration?.let { TimeUnit.SECONDS.toMillis(it) }
                UriResource(
                    uri = assetContent.toUri(),
                    metadata = asset.drm?.let {
                        // Metadata exists only when the asset carries DRM; otherwise it is null.
                        DrmMetaData(it.config, false)
                    },
                    useDrmCompatibility = isSoftwareDrm,
                    trackPreference = trackPreferencesUseCase.getPreferences(),
                    advertisingBag = mediaItem.advertising,
                    videoDurationInMillis = contentDurationLong,
                    analyticsBag = mediaItem.analytics,
                    isFallback = isDownloadable
                )
            } else {
                UriResource(
                    uri = assetContent.toUri(),
                    metadata = asset.drm?.let {
                        DrmMetaData(it.config, false)
                    },
                    useDrmCompatibility = isSoftwareDrm,
                    trackPreference = trackPreferencesUseCase.getPreferences(),
                    isFallback = isDownloadable
                )
            }
        }
    }

    /**
     * Order matters. Listeners and layout items are set up and playbackState is built before
     * super.reload runs. notifyReady calls reload again on a recoverable error, so this can run
     * more than once for the same item.
     */
    override fun reload() {
        if (playerConfig.isAdsLoaderEnabled) {
            adPlaybackTracker?.apply {
                // The membership check keeps a repeated reload from adding the ad listener twice.
                if (!listeners.contains(playerListener)) {
                    listeners += playerListener
                }
            }
        }
        boundPlayer?.setEventListener(analyticsTrackerProvider)
        checkNoConflict()
        val layout = layoutCacheSupplier.getLayout(queueItemData.layoutCacheHandle)
        if (layout != null) {
            mediaItems = layout.getPlayerBlockContent()?.items ?: emptyList()
        }
        (boundPlayer as BasePlayer?)?.addStatusListener(progressListener)
        // Built from queueItemData.mediaItem, the item the queue entry was created with, not from
        // the current mediaItem.
        playbackState = MediaItemMapper.toLiveEntry(queueItemData.mediaItem, playerConfig)
        super.reload()
    }

    override fun createSubComponents(): List<AbstractRegistrableListener> = mutableListOf<AbstractRegistrableListener>().apply {
        // Reporters come from ListBuffer for this entity and stream uri; the extra argument is
        // passed as null.
        addAll(reporterCreator.collectReporters(queueItemData.entityType, queueItemData.entityId, queueItemData.mediaItem, null, queueItemData.assetContent.toUri()))
        // The heartbeat path needs playbackReporter to be a HeartbeatTracker; the cast below
        // throws otherwise.
        if (playerConfig.isHeartbeatEnabled) {
            // A refused session (NotAllowed) reaches onPlayerError; release swaps the sink for
            // one that does nothing.
            (playbackReporter as HeartbeatTracker).sink = { onPlayerError(PlaybackError.SessionError((it as NotAllowed).error)) }
            // The heartbeat reporter is keyed by the stream uri as a string and gets the action's
            // analytics, which may be null.
            this += heartbeatReporterFactory.create(queueItemData.assetContent.toUri().toString(), playbackReporter, queueItemData.mediaItem.action?.analytics)
        }
    }

    override fun startRendering() {
        boundPlayer?.start()
    }

    override fun pauseRendering() {
        // In picture-in-picture mode nothing is shown.
        if (isNotInPip()) {
            val adSlot = currentAdBreak
            if (adSlot != null) {
                val adType = adSlot.adType
                // A non-DAI break always gets the ad control; a DAI break gets it only when
                // playerDarAdControlsEnabled is true. Example: DAI with the flag false falls
                // through to showLiveControl. The casts require PlayerConfigImpl wrapping a
                // ConfigImpl.
                if (adType != AdType.DAI || ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerDarAdControlsEnabled")) {
                    if (boundPlayer != null) {
                        val adControlContent = AdControlContent(
                            adType,
                            queueItemData.mediaItem.action?.analytics,
                            { if (currentAdBreak === adSlot) currentAdBreak = null },
                            { showLiveControl() },
                        )
                        (getPlayer() as MediaPlayerImpl?)?.showRenderer(AdControl::class.java, this, boundPlayer as BasePlayer?, adControlContent)
                    }
                    // Returns even when no player is bound, so the live control is not shown
                    // during an ad break.
                    return
                }
            }
            showLiveControl()
        }
    }

    /**
     * Does nothing without a bound player or a MediaPlayerImpl. The third argument to
     * buildLiveContent is !autoPlay here, while updateMediaItem passes true.
     */
    private fun showLiveControl() {
        val currentPlayer = boundPlayer
        if (currentPlayer != null) {
            val mediaPlayer = getPlayer() as MediaPlayerImpl?
            if (mediaPlayer != null) {
                checkNoConflict()
                val liveContent = buildLiveContent(queueItemData, mediaItem, !autoPlay, isDaiAssetUseCase(queueItemData.assetContent.asset))
                mediaPlayer.showRenderer(LiveControl::class.java, this, currentPlayer as BasePlayer, liveContent)
            }
        }
    }

    /**
     * Does nothing without a bound player. The forgotten-code link is optional.
     */
    private fun showParentalCodeDialog() {
        if (boundPlayer != null) {
            val forgottenCodeLink = try {
                ConfigImpl.getRequiredValue((config as ConfigImpl).getAppLaunchValues(), "parentalControlForgottenCodeLink")
            } catch (e: MissingAppLaunchKeyException) {
                // Only a missing app-launch key gives a null link; other exceptions propagate.
                null
            }
            val liveParentalControlContent = ParentalCodeControlContent(
                object : PlayerListener {
                    // Player events are ignored; only a submitted code is acted on.
                    override fun onPlayerEvent(playerEvents: PlayerEvents, str: String) {}

                    // The typed code is checked; only a valid one clears the flag and brings the
                    // live control back.
                    override fun onPlayerMessage(code: String) {
                        // The check runs on dispatcherProvider.main, where the renderer is then
                        // changed.
                        pendingJob = coroutineScope.launch(dispatcherProvider.main) {
                            val result = checkParentalCodeUseCase(code)
                            if (result is app.core2.Result.Success) {
                                parentalCodePending = false
                                showLiveControl()
                            } else {
                                // A refused code is told in the code control, which stays up for another code.
                                val player = getPlayer() as MediaPlayerImpl?
                                (player?.currentRenderer as? PlayerEvents)?.let { onParentalCodeFailure(it, player.context, config, (result as app.core2.Result.Failure).error) }
                            }
                        }
                    }
                },
                forgottenCodeLink
            )
            // Set before the control is shown, so a Playing state that arrives meanwhile shows the
            // dialog again rather than letting playback run.
            parentalCodePending = true
            (getPlayer() as MediaPlayerImpl?)?.showRenderer(PlayerEvents::class.java, this, boundPlayer as BasePlayer?, liveParentalControlContent)
        }
    }

    /**
     * Tagging happens after super.setPlaying. Track info and live timecode are null while no
     * player is bound.
     */
    override fun setPlaying(canPlay: Boolean) {
        super.setPlaying(canPlay)
        queueItemData.run {
            if (canPlay) {
                // Inside run, mediaItem is queueItemData.mediaItem, the original item, not the
                // current programme. The timecode gets the live start timestamp and whether an end
                // timestamp exists.
                playerPictureInPictureTaggingPlan.onCardTapped(entityType, entityId, mediaItem.analytics, boundPlayer?.let { playerTrackInfo(it) }, boundPlayer?.let { liveTimecode(it, mediaItem.media.progress.live?.startTimestampInSeconds, mediaItem.media.progress.live?.endTimestampInSeconds != null) })
            } else {
                playerPictureInPictureTaggingPlan.onCardLongTapped(entityType, entityId, mediaItem.analytics, boundPlayer?.let { playerTrackInfo(it) }, boundPlayer?.let { liveTimecode(it, mediaItem.media.progress.live?.startTimestampInSeconds, mediaItem.media.progress.live?.endTimestampInSeconds != null) })
            }
        }
        // Only when resuming with a pending intent is the live control shown again, 100 ms later
        // on the main looper.
        if (pendingIntent != null && canPlay) {
            Handler(Looper.getMainLooper()).postDelayed({
                showLiveControl()
            }, 100)
        }
        checkNoConflict()
        if (boundPlayer != null && isInteractive()) {
            adPlaybackTracker?.notifyAdLoadingChanged(canPlay)
            if (!canPlay) currentAdBreak?.let { adSlot ->
                ((getPlayer() as MediaPlayerImpl?)?.currentRenderer as? AdControl)?.setPlayerAdItem(adSlot)
            }
        }
    }

    /**
     * On Playing with a code still pending, the player is prepared again and the dialog is shown
     * again. On Error, shouldFallback decides between retrying and showing the error. Example: a
     * recoverable error tags it, fires the fallback event, flags the asset and reloads; any other
     * error is shown and tagged with the picture-in-picture state.
     */
    override fun notifyReady(sourcePlayer: MediaPlayer?, newState: PlayerState) {
        super.notifyReady(sourcePlayer, newState)
        if (newState is Playing && parentalCodePending) {
            boundPlayer?.prepare()
            showParentalCodeDialog()
        }
        if (newState is PlayerState.Error) {
            val error = PlaybackError.EngineError(newState.error)
            val recoverable = shouldFallback(newState.error, queueItemData)
            val entityId = queueItemData.entityId
            val entityType = queueItemData.entityType

            if (recoverable) {
                playerTaggingPlan.onRecoverableError(entityType, entityId, error.toDisplayModel())
                analyticsTrackerProvider?.fireFallbackEvent()
                (queueItemData.assetContent as? FallbackableAssetContent)?.useFallback = true
                checkNoConflict()
                reload()
            } else {
                showError(error)
                // A null playbackController counts as not in picture-in-picture.
                playerTaggingPlan.onCardTapped(entityType, entityId, error.toDisplayModel(), playbackController?.isInPipMode() ?: false)
            }
        }
    }

    /**
     * Every progress tick and every ad group update calls this, so it rebuilds the content each
     * time but reloads IxleLor only on a programme change.
     */
    /**
     * A DAI break is stitched into the live stream: the live content is refreshed for it.
     */
    internal fun onDaiAdBreakStarted() = updateMediaItem(mediaItem)

    /**
     * The live control is updated only when it is the current renderer; otherwise only state,
     * metadata and analytics change. A tick with an equal item skips the listeners but still
     * rebuilds playbackState and metadata.
     */
    internal fun updateMediaItem(mediaItem: MediaItem) {
        val liveControl = (getPlayer() as MediaPlayerImpl?)?.currentRenderer as? LiveControl
        if (liveControl != null) {
            checkNoConflict()
            // The control rebuilds its views from the new content (LiveControl.update).
            liveControl.update(buildLiveContent(queueItemData, mediaItem, true, isDaiAssetUseCase(queueItemData.assetContent.asset)))
        }
        // Listeners hear of the item first, then playbackState and metadata are refreshed from it.
        // A progress tick passes the same item: the listeners hear only of a change of programme.
        if (mediaItem != notifiedItem) {
            notifiedItem = mediaItem
            notifyItemListeners(mediaItem)
        }
        // Rebuilt from the passed item on every call, ticks included.
        playbackState = MediaItemMapper.toLiveEntry(mediaItem, playerConfig)
        updateMetadata()
        if (analyticsTrackerProvider != null) {
            // The cast requires the tracker to be an NpawFallbackHandler; any other type throws
            // ClassCastException here.
            val npawTracker = analyticsTrackerProvider as NpawFallbackHandler
            // Without NpawData in the item's bag the options are left as they were.
            val npawData = mediaItem.findBagValue(NpawData::class.java) as NpawData?
            if (npawData != null) {
                // Nothing is set when the video adapter or its options are null.
                npawTracker.videoAdapter?.analyticsOptions?.apply {
                    username = npawData.userName
                    contentTitle = npawData.title
                    contentDuration = npawData.duration?.toDouble()
                    contentChannel = npawData.contentChannel
                    contentId = npawData.contentId
                    program = npawData.contentProgram
                    contentCustomDimension1 = npawData.customDimension1
                    contentCustomDimension3 = npawData.customDimension3
                    contentCustomDimension4 = npawData.customDimension4
                    contentCustomDimension5 = npawData.customDimension5
                    contentCustomDimension6 = npawData.customDimension6
                    contentCustomDimension10 = npawData.customDimension10
                    contentCustomDimension16 = npawData.customDimension16
                }
            }
        }
    }

    /**
     * Only sub-components that are MediaItemListener are told, and nothing happens while
     * subComponents is null. A MediaItem selects the item, a ClassicItem dismisses, and the other
     * kinds are ignored.
     */
    private fun notifyItemListeners(item: Item) =
        subComponents?.filterIsInstance<MediaItemListener>()?.forEach {
            when (item) {
                is MediaItem -> it.onMediaItemSelected(item)
                is ClassicItem -> it.onDismiss()
                is EpgItem -> {
                    // no action required
                }
                is ProgramCatalogContentItem -> {
                    // no action required
                }
            }
        }

    // Keeps the live control in sync with the playback progress
    private inner class ProgressListener : PlaybackPositionListener {
        /**
         * Runs on every position report, so updateMediaItem has to stay cheap.
         */
        override fun onPlaybackPosition(player: MediaPlayer, position: Long) {
            updateMediaItem(mediaItem)
            // The channel's programmes are refreshed and the next one taken once the current one
            // has ended, one update at a time.
            if (sessionJob?.isActive != true) sessionJob = coroutineScope.launch { liveItemUpdate(this@LiveQueueItem, position) }
        }
    }

    /**
     * [item] becomes the programme played (the next one that the live update finds): a media item is checked for its
     * geolocation, parental code and subscription locks; a classic item opens its target and ends the progress updates.
     */
    internal fun init(item: Item) {
        // mediaItem is replaced before the lock is checked, so a locked programme still becomes
        // the current item.
        when (item) {
            is MediaItem -> {
                mediaItem = item
                val action = item.action
                when (val target = action?.target) {
                    // Geolocation lock: playback stops and the lock's error is shown; the media item is not updated.
                    is Target.Lock.GeolocationLock -> {
                        // The item is not passed to updateMediaItem, so listeners and
                        // playbackState keep the previous programme.
                        boundPlayer?.stop()
                        showError(PlaybackError.LayoutLockError.GeolocationLockError(target, action.icon))
                    }
                    // The dialog is skipped only when lock persistence is enabled and autoPlay is set.
                    is Target.Lock.ParentalCodeLock -> {
                        // Example: persistence true with autoPlay true skips the dialog;
                        // persistence true with autoPlay false shows it. updateMediaItem runs in
                        // both cases.
                        if (!((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerLiveParentalLockPersistenceEnabled") || !autoPlay) {
                            // The player is prepared before the code control is shown.
                            boundPlayer?.prepare()
                            showParentalCodeDialog()
                        }
                        updateMediaItem(item)
                    }
                    // Subscription lock: playback stops, the lock's target opens and the issue is tagged.
                    is Target.Lock.RequireSubscriptionLock -> {
                        boundPlayer?.stop()
                        // Without a context no navigation happens, but the issue is still tagged.
                        context?.let { navigationRequestLauncher.launch(it, NavigationRequest.TargetRequest(target), true) }
                        playerTaggingPlan.onCardTapped(queueItemData.entityType, queueItemData.entityId, RequireSubscription.toDisplayModel(),
                            (getPlayer() as MediaPlayerImpl?)?.isInPipMode() ?: false)
                    }
                    else -> updateMediaItem(item)
                }
            }
            is ClassicItem -> {
                // Listeners hear of the item before its target opens.
                notifyItemListeners(item)
                // A classic item without a target is only announced to the listeners before the
                // progress updates stop.
                val target = item.action?.target
                if (target != null) context?.let { navigationRequestLauncher.launch(it, NavigationRequest.TargetRequest(target), true) }
                (boundPlayer as BasePlayer?)?.removeStatusListener(progressListener)
            }
            is EpgItem, is ProgramCatalogContentItem -> Unit
        }
    }

    /**
     * The error is tagged before the parent class handles it.
     */
    override fun onPlayerError(error: PlaybackError.SessionError) {
        queueItemData.run { playerTaggingPlan.onCardTapped(entityType,
            entityId, error.toDisplayModel(), playbackController?.isInPipMode() ?: false
        ) }
        super.onPlayerError(error)
    }

    /**
     * checkNoConflict runs first, then super.release, then each attachment made by reload,
     * createSubComponents and init is undone.
     */
    override fun release() {
        checkNoConflict()
        super.release()
        if (playerConfig.isAdsLoaderEnabled) adPlaybackTracker?.listeners?.remove(playerListener)
        (playbackReporter as HeartbeatTracker).sink = { }
        sessionJob?.cancel()
        sessionJob = null
        pendingJob?.cancel()
        pendingJob = null
        mediaItems = emptyList()
        queueItemData.run {
            // Inside run, mediaItem is queueItemData.mediaItem, so the release tag uses the
            // original item's analytics.
            playerTaggingPlan.onRelease(entityType, entityId, mediaItem.analytics)
        }
        boundPlayer?.run {
            (this as BasePlayer).removeStatusListener(progressListener)
        }
        currentAdBreak = null
    }

    /**
     * Holds the injected dependencies shared by every live item; create adds the per-item values.
     * liveSessionManager becomes playbackReporter, which createSubComponents and release cast to
     * HeartbeatTracker, and isReplay becomes autoPlay. The splash exists only when the item has a
     * jingle image.
     */
    class Factory @Inject internal constructor(
        private val dispatcherProvider: DispatcherProvider,
        private val playerConfig: PlayerConfig,
        private val playerTaggingPlan: PlayerTaggingPlan,
        private val currentLiveMediaItemUseCase: GetCurrentLiveMediaItemUseCase,
        private val updateLiveMediaItemsUseCase: UpdateLiveMediaItemsUseCase,
        private val reporterCreator: ListBuffer,
        private val navigationRequestLauncher: NavigationRequestLauncher,
        private val pictureInPictureHandler: PictureInPictureHandler?,
        private val heartbeatReporterFactory: HeartbeatReporterFactory,
        private val daiResourceCreator: DaiResourceCreator,
        private val isDaiAssetUseCase: IsDaiAssetUseCase,
        private val trackPreferencesUseCase: GetLocalTrackPreferencesUseCase,
        private val layoutCacheSupplier: LayoutCacheSupplier,
        private val queueConfig: Config,
        private val checkParentalCode: CheckParentalCodeUseCase,
        private val deviceResolutionProvider: DeviceResolutionProvider,
        private val playerPictureInPictureTaggingPlan: PlayerPictureInPictureTaggingPlan,
    ) {

        /**
         * The splash is the item's jingle image, when it has one. The ad handler is not kept: the
         * use case loads the prerolls itself.
         */
        fun create(
            mediaContent: MediaContent,
            playerAnalyticsAdapter: AnalyticsTrackerProvider?,
            adHandler: AdBreakScheduler?,
            liveSessionManager: HeartbeatSessionManager,
            isReplay: Boolean,
        ): LiveQueueItem = LiveQueueItem(
            mediaContent.mediaItem.media.images.jingle?.let { buildSplashDescriptor(it, deviceResolutionProvider) },
            dispatcherProvider,
            mediaContent,
            playerAnalyticsAdapter,
            playerConfig,
            currentLiveMediaItemUseCase,
            updateLiveMediaItemsUseCase,
            reporterCreator,
            playerTaggingPlan,
            navigationRequestLauncher,
            pictureInPictureHandler,
            daiResourceCreator,
            isDaiAssetUseCase,
            liveSessionManager,
            heartbeatReporterFactory,
            trackPreferencesUseCase,
            layoutCacheSupplier,
            queueConfig,
            checkParentalCode,
            isReplay,
            playerPictureInPictureTaggingPlan,
        )
    }

}
