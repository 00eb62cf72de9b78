/*
 * Queues a live item, which may be preceded by preroll ads. Media content is built first. Then the
 * analytics adapter is registered with the queue's disposables, and the live session gets the
 * item's analytics when heartbeats are on. When the ads loader is off, an ad handler is made; if
 * the prerollOn config flag is set, its preroll items are added ahead of the live item, otherwise
 * adConfig gets recordNow(). The live item is appended last.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import player.queue.continuation.CreatePlayerAnalyticsAdapterUseCase
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import com.obnomex.feature.player.domain.session.LiveSessionManager
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.component.config.domain.ConfigImpl
import layout2.BagListener
import content.metadata.Layout
import app.player.events2.LayoutMediaItem
import app.queue.PlaybackQueue
import app.queue.PlayerAnalyticsDisposer
import app.npaw.media3.NpawFallbackHandler
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

@SuppressWarnings("LongParameterList")
class AddLiveQueueItemUseCase @Inject constructor(
    private val playerConfig: PlayerConfig,
    private val createAdHandlerUseCase: CreateAdHandlerUseCase,
    private val createPlayerAnalyticsAdapterUseCase: CreatePlayerAnalyticsAdapterUseCase,
    private val liveQueueItemFactory: LiveQueueItem.Factory,
    @LiveSessionManager private val liveSessionManager: BagListener,
    private val createMediaContentUseCase: CreateMediaContentUseCase,
) {
    suspend fun addLiveItem(
        controller: LayoutMediaItem,
        queue: PlaybackQueue,
        layout: Layout,
        item: MediaItem,
        entityType: String,
        entityId: String,
        isReplay: Boolean,
    ) {
        // Null media content ends the call before anything is queued or registered.
        val mediaContent = createMediaContentUseCase.createMediaContent(
            controller = controller,
            queue = queue,
            layout = layout,
            mediaItem = item,
            entityType = entityType,
            entityId = entityId,
        ) ?: return

        val mediaItem = mediaContent.mediaItem
        // Needed for controller.context below; a controller of another type throws
        // ClassCastException.
        controller as MediaPlayerImpl
        // Setup PlayerAnalytics
        val playerAnalyticsAdapter = createPlayerAnalyticsAdapterUseCase.createPlayerAnalyticsAdapter(mediaContent)
        playerAnalyticsAdapter?.let {
            queue.disposables.add(PlayerAnalyticsDisposer(playerAnalytics = it))
        }

        // Hand the item's analytics to the live session
        if (playerConfig.isHeartbeatEnabled) {
            liveSessionManager.accept(mediaItem.action?.analytics)
        }

        if (!playerConfig.isAdsLoaderEnabled) {
            // The adapter must be a NpawFallbackHandler or null for this cast to succeed.
            val adHandler = createAdHandlerUseCase.createAdHandler(controller.context, mediaItem, playerAnalyticsAdapter as NpawFallbackHandler?)

            if (adHandler != null) {
                // Reads prerollOn straight from the ConfigImpl behind PlayerConfigImpl, so both
                // casts must hold.
                val isPrerollEnabled = ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("prerollOn")

                if (isPrerollEnabled) {
                    try {
                        // A failure in loadPreroll adds no items, while a failure during the loop
                        // keeps the items added before it.
                        val prerollQueueItems = adHandler.loadPreroll()
                        prerollQueueItems.forEach { queue.addItem(it) }
                    } catch (e: CancellationException) {
                        // Rethrown so coroutine cancellation still stops the caller instead of
                        // being swallowed by the catch below.
                        throw e
                    } catch (e: Exception) {
                        // Preroll failures are ignored
                    }
                } else {
                    adHandler.adConfig?.recordNow()
                }
            }
        }

        // isReplay passes straight through to the live item together with the live session.
        queue.addItem(
            liveQueueItemFactory.create(
                mediaContent = mediaContent,
                playerAnalyticsAdapter = playerAnalyticsAdapter,
                adHandler = null,
                liveSessionManager = liveSessionManager,
                isReplay = isReplay,
            ),
        )
    }
}
