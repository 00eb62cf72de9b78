/*
 * Turns a layout media item into a replay entry on a playback queue, with analytics, optional
 * preroll ads and a splash image. addQueueItem first gets media content and stops if there is
 * none. It then registers the analytics disposer and feeds the replay session manager. It may
 * build an ads provider and add prerolls before it assembles the ReplayQueueItem from the
 * factory's shared parts, so any preroll addItem calls run before the content's.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import ads.engine.QueueAdsProvider
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem
import com.obnomex.feature.player.domain.session.ReplaySessionManager
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.plugin.npaw.core.CreatePlayerAnalyticsAdapterUseCaseImpl
import content.metadata.Layout
import app.player.events2.LayoutMediaItem
import app.queue.PlaybackQueue
import app.queue.PlayerAnalyticsDisposer
import com.obnomex.feature.player.domain.config.PlayerConfig
import layout2.BagListener
import app.player.util.buildSplashDescriptor
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import player.queue.continuation.CreatePlayerAnalyticsAdapterUseCase

class AddReplayQueueItemUseCase @Inject constructor(
        private val playerConfig: PlayerConfig,
        private val createAdHandlerUseCase: CreateAdHandlerUseCase,
        private val createPlayerAnalyticsAdapterUseCase: CreatePlayerAnalyticsAdapterUseCase,
        private val replayQueueItemFactory: ReplayQueueItem.Factory,
        @ReplaySessionManager private val replaySessionManager: BagListener,
        private val createMediaContentUseCase: CreateMediaContentUseCase,
) {
    suspend fun addQueueItem(
            controller: LayoutMediaItem,
            queue: PlaybackQueue,
            layout: Layout,
            item: MediaItem,
            entityType: String,
            entityId: String,
    ) {
        // A null result ends the call with nothing added to the queue and no analytics or session
        // work done.
        val mediaContent = createMediaContentUseCase.createMediaContent(
                controller = controller,
                queue = queue,
                layout = layout,
                mediaItem = item,
                entityType = entityType,
                entityId = entityId
        ) ?: return
        val contentMediaItem = mediaContent.mediaItem

        // The controller must be a MediaPlayerImpl and the analytics use case a
        // CreatePlayerAnalyticsAdapterUseCaseImpl; any other implementation makes these casts
        // throw ClassCastException.
        val context = (controller as MediaPlayerImpl).context
        val analytics = (createPlayerAnalyticsAdapterUseCase as CreatePlayerAnalyticsAdapterUseCaseImpl)
                .createPlayerAnalyticsAdapter(mediaContent)
        // When no adapter is created, no disposer is registered, and the same null is passed on to
        // the ad handler and the queue item.
        analytics?.let { queue.disposables.add(PlayerAnalyticsDisposer(it)) }

        if (playerConfig.isHeartbeatEnabled) {
            // The analytics value is null when the item has no action, and it is still passed to
            // accept.
            replaySessionManager.accept(contentMediaItem.action?.analytics)
        }

        var adsProvider: QueueAdsProvider? = null
        // The ad handler is built only when isAdsLoaderEnabled is false; otherwise adsProvider
        // stays null and the queue item gets no provider.
        if (!playerConfig.isAdsLoaderEnabled) {
            adsProvider = createAdHandlerUseCase.createAdHandler(
                    context = context,
                    contentItem = contentMediaItem,
                    npawFallbackHandler = analytics)
            adsProvider?.let { queue.addPrerollIfAvailable(it) }
        }

        // No jingle image means a null splash descriptor for the queue item.
        val splashImage = contentMediaItem.media.images.jingle
        val splashDescriptor = splashImage?.let {
            buildSplashDescriptor(it, replayQueueItemFactory.deviceResolutionProvider)
        }
        val queueItem = ReplayQueueItem(
                replayQueueItemFactory.deviceInfo,
                splashDescriptor,
                mediaContent,
                analytics,
                replayQueueItemFactory.playerConfig,
                replayQueueItemFactory.reporterCreator,
                replayQueueItemFactory.layoutCacheSupplier,
                null,
                replaySessionManager,
                replayQueueItemFactory.playbackEventHandler,
                replayQueueItemFactory.getTrackPreferencesUseCase,
                adsProvider,
                replayQueueItemFactory.errorReporter,
                replayQueueItemFactory.heartbeatReporterFactory,
                replayQueueItemFactory.playerPictureInPictureTaggingPlan,
                null,
                replayQueueItemFactory.lBannerManager.get(),
        )

        queue.addItem(queueItem)
    }

    /**
     * When the "prerollOn" config flag is false, only adConfig's recordNow is called and no ads
     * are loaded. When it is true, each loaded preroll is added to the queue in order.
     * CancellationException is rethrown so that coroutine cancellation still reaches the caller.
     * Any other failure is swallowed, so the content item is still added afterwards. playerConfig
     * must be a PlayerConfigImpl holding a ConfigImpl, or the cast throws.
     */
    private suspend fun PlaybackQueue.addPrerollIfAvailable(adsProvider: QueueAdsProvider) {
        if (!((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("prerollOn")) {
            adsProvider.adConfig?.recordNow()
        } else {
            try {
                adsProvider.loadPreroll().forEach {
                    addItem(it)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // empty: Continue the playback
            }
        }
    }
}
