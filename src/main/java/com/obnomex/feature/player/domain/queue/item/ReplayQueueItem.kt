package com.obnomex.feature.player.domain.queue.item

import ad.control.AdControl
import ad.control.AdControlContent
import ads.engine.QueueAdsProvider
import app.ads.AdBreakTransformer
import app.ads.AdSlot
import app.callback2.CallbackMarkerB
import app.dispatch.QueuePlaybackController
import app.drm3.DrmMetaData
import app.fade.BookmarkData
import app.heartbeat4.HeartbeatTracker
import app.heartbeat5.NotAllowed
import app.layout2.AbstractRegistrableListener
import app.logging2.DeviceInfo
import app.logging2.ErrorReporter
import app.npaw.media3.NpawFallbackHandler
import app.playback.error.PlaybackError
import app.playback.error.toDisplayModel
import app.player4.PlaybackPositionListener
import app.player.mapping.MediaItemMapper
import app.replay.ReplayControlContent
import app.replay.ScopedBinding
import app.tag.MediaContent
import callbacks.ImpressionListener as PlayerPictureInPictureTaggingPlan
import com.obnomex.component.analytics.player.PlayerTaggingPlan
import com.obnomex.component.layout.data.core.model.player.ChapterType
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerManagerImpl
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.player.domain.pictureinpicture.PictureInPictureBroadcastReceiver as PictureInPictureHandler
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptor
import com.obnomex.feature.player.domain.track.usecase.GetTrackPreferencesUseCase
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.utils.coroutines.DefaultDispatcherProvider
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import heartbeat.HeartbeatReporterFactory
import layout2.BagListener
import layoutcache.LayoutCacheSupplier
import lists.ListBuffer
import playback.resource.UriResource
import player.base.BasePlayer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

/**
 * The queue item of one replay (VOD) content. Its ad state (pendingAdBreak, the timeline flag and
 * the progress markers) is written by the DalviTra ads loader's listener and AdGroupTimesUpdater.
 * Without the ads loader, its ads provider is the queue's time source: the position ticks load the
 * next break ahead of its offset and play it as an ad queue once the content reaches it.
 */
class ReplayQueueItem(
    val deviceInfo: DeviceInfo,
    splashDescriptor: SplashDescriptor?,
    val mediaContent: MediaContent,
    val analytics: NpawFallbackHandler?,
    playerConfig: PlayerConfig,
    val reporterCreator: ListBuffer,
    val layoutCacheSupplier: LayoutCacheSupplier,
    val pictureInPictureHandler: PictureInPictureHandler?,
    val sessionManager: BagListener,
    val playbackEventHandler: PlayerTaggingPlan,
    val getTrackPreferencesUseCase: GetTrackPreferencesUseCase,
    val adsProvider: QueueAdsProvider?,
    val errorReporter: ErrorReporter,
    /** Makes the heartbeat reporter that ticks [sessionManager] while the item plays. */
    val heartbeatReporterFactory: HeartbeatReporterFactory,
    val playerPictureInPictureTaggingPlan: PlayerPictureInPictureTaggingPlan?,
    val initialPendingActionName: String?,
    /** The L-banner manager of this content: it loads the banner cues from the item's advertising data. */
    val lBannerManager: AdBreakTransformer? = null,
) : QueuePlaybackController(DefaultDispatcherProvider(), splashDescriptor, playerConfig, playbackEventHandler, mediaContent.mediaItem.analytics, adsProvider) {

    init {
        (lBannerManager as? LBannerManagerImpl)?.queueItem = this
    }

    @JvmField
    var pendingAdBreak: AdSlot? = null

    var isAdStateTimelineChanged = false

    /** The ad group start times (ms) last given by the ads loader; drawn as markers on the progress bar. */
    var replayItems: List<*> = emptyList<Long>()

    private var pendingActionName: String? = initialPendingActionName

    override val componentClass: Class<*> = CallbackMarkerB::class.java

    override val duration: Long? get() = boundPlayer?.duration

    fun setPendingActionName(name: String?) {
        pendingActionName = name
    }

    override fun getPlaybackParams(): UriResource = with(mediaContent) {
        val asset = assetContent.asset
        UriResource(
            uri = assetContent.toUri(),
            position = resumePositionMs,
            metadata = asset.drm?.let { DrmMetaData(it.config, false) },
            useDrmCompatibility = isSoftwareDrm,
            trackPreference = getTrackPreferencesUseCase.getTrackPreferences(mediaItem.media.features.preferences),
            advertisingBag = if (playerConfig.isAdsLoaderEnabled) mediaItem.advertising else null,
            videoDurationInMillis = if (playerConfig.isAdsLoaderEnabled) mediaItem.media.duration?.let { TimeUnit.SECONDS.toMillis(it) } else null,
            analyticsBag = if (playerConfig.isAdsLoaderEnabled) mediaItem.analytics else null,
            isFallback = isDownloadable
        )
    }

    override fun reload() {
        boundPlayer?.setEventListener(analytics)
        (lBannerManager as? PlaybackPositionListener)?.let { (boundPlayer as BasePlayer?)?.addStatusListener(it) }
        // The banner's logo, in the player screen's views, takes its clicks through the side view animator.
        (lBannerManager as? LBannerManagerImpl)?.adPlayerView = (getPlayer() as MediaPlayerImpl?)?.configHolder
        playbackState = MediaItemMapper.toMediaEntry(mediaContent.mediaItem)
        super.reload()
    }

    override fun createSubComponents(): List<AbstractRegistrableListener> = mutableListOf<AbstractRegistrableListener>().apply {
        addAll(reporterCreator.collectReporters(mediaContent.entityType, mediaContent.entityId, mediaContent.mediaItem, null, mediaContent.assetContent.toUri()))
        if (playerConfig.isHeartbeatEnabled) {
            // As the audio item does: a refused session (NotAllowed) ends up in this item's
            // session-error path, and the reporter ticks the replay session manager.
            (sessionManager as HeartbeatTracker).sink = { handleMediaSessionError(this@ReplayQueueItem, PlaybackError.SessionError((it as NotAllowed).error)) }
            this += heartbeatReporterFactory.create(mediaContent.assetContent.toUri().toString(), sessionManager, mediaContent.mediaItem.action?.analytics)
        }
    }

    /**
     * While an ad break is pending, its ad control is shown; the control clears the break when it
     * ends. Otherwise the replay control is shown, as the live item shows its live control.
     */
    override fun playWithoutQueue() {
        val adSlot = pendingAdBreak ?: return showReplayControl()
        if (boundPlayer != null) {
            val adControlContent = AdControlContent(
                adSlot.adType,
                mediaContent.mediaItem.action?.analytics,
                { if (pendingAdBreak === adSlot) pendingAdBreak = null },
                { pendingAdBreak = null },
            )
            (getPlayer() as MediaPlayerImpl?)?.showRenderer(AdControl::class.java, this, boundPlayer as BasePlayer?, adControlContent)
        }
    }

    /** The replay control (bound as ScopedBinding) over the content's title, texts, skip data and advertising. */
    private fun showReplayControl() {
        val player = boundPlayer as BasePlayer? ?: return
        val item = mediaContent.mediaItem
        val media = item.media
        val content = ReplayControlContent(
            layoutCacheHandle = mediaContent.layoutCacheHandle,
            entityType = mediaContent.entityType,
            entityId = mediaContent.entityId,
            title = item.title,
            extraTitle = item.extraTitle,
            description = item.description,
            intro = skipRange(ChapterType.INTRO),
            opening = skipRange(ChapterType.OPENING_CREDITS),
            ending = skipRange(ChapterType.ENDING_CREDITS),
            chromecast = media.features.chromecast,
            contentAdvisory = item.contentAdvisory,
            advertisingBag = item.advertising,
            imageId = item.image?.id,
            persistentIcons = media.persistentIcons?.filterNotNull(),
            pictureInPicture = media.features.pictureInPicture,
            analytics = item.analytics,
            storyboard = media.images.storyboard,
            originalLanguage = media.originalLanguage,
        )
        (getPlayer() as MediaPlayerImpl?)?.showRenderer(ScopedBinding::class.java, this, player, content)
    }

    /** The content's chapter of [type] as a skip range in ms. */
    private fun skipRange(type: ChapterType): BookmarkData? = mediaContent.mediaItem.media.chapters.firstOrNull { it.type == type }
        ?.let { BookmarkData(TimeUnit.SECONDS.toMillis(it.timeCodeStartInSeconds.toLong()), TimeUnit.SECONDS.toMillis(it.timeCodeEndInSeconds.toLong())) }

    override fun onPlayerError(error: PlaybackError.SessionError) {
        mediaContent.run {
            playbackEventHandler.onCardTapped(entityType, entityId, error.toDisplayModel(), playbackController?.isInPipMode() ?: false)
        }
        super.onPlayerError(error)
    }

    override fun release() {
        (lBannerManager as? PlaybackPositionListener)?.let { (boundPlayer as BasePlayer?)?.removeStatusListener(it) }
        super.release()
        // A late refusal no longer reaches this item.
        (sessionManager as HeartbeatTracker).sink = { }
        pendingAdBreak = null
        mediaContent.run {
            playbackEventHandler.onRelease(entityType, entityId, mediaItem.analytics)
        }
    }

    companion object {
        @JvmStatic
        fun handleMediaSessionError(item: ReplayQueueItem, error: PlaybackError.SessionError) {
            item.saveResumePosition()
            item.onPlayerError(error)
        }
    }

    /** The injected dependencies AddReplayQueueItemUseCase reads to build the item. */
    class Factory @Inject constructor(
        val deviceInfo: DeviceInfo,
        val playerConfig: PlayerConfig,
        val reporterCreator: ListBuffer,
        val layoutCacheSupplier: LayoutCacheSupplier,
        val playbackEventHandler: PlayerTaggingPlan,
        val getTrackPreferencesUseCase: GetTrackPreferencesUseCase,
        val errorReporter: ErrorReporter,
        val heartbeatReporterFactory: HeartbeatReporterFactory,
        val playerPictureInPictureTaggingPlan: PlayerPictureInPictureTaggingPlan?,
        val deviceResolutionProvider: DeviceResolutionProvider,
        val lBannerManager: Provider<AdBreakTransformer>,
    )
}
