/*
 * Queues one audio item by building media content, registering the analytics adapter for release
 * with the queue, handing the item's analytics to the replay session when heartbeats are on, and
 * then appending an AudioQueueItem. That item's dependencies come from the fields of
 * AudioQueueItem.Factory plus the same replaySessionManager, so the session that received the
 * analytics is the one passed to the item.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import player.queue.continuation.CreatePlayerAnalyticsAdapterUseCase
import com.obnomex.feature.player.domain.queue.item.AudioQueueItem
import com.obnomex.feature.player.domain.session.ReplaySessionManager
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.component.layout.domain.core.model.MediaItem
import layout2.BagListener
import content.metadata.Layout
import app.player.events2.LayoutMediaItem
import app.queue.PlaybackQueue
import app.queue.PlayerAnalyticsDisposer
import javax.inject.Inject

@SuppressWarnings("LongParameterList")
class AddAudioQueueItemUseCase @Inject constructor(
    private val playerConfig: PlayerConfig,
    private val audioQueueItemFactory: AudioQueueItem.Factory,
    @ReplaySessionManager private val replaySessionManager: BagListener,
    private val createPlayerAnalyticsAdapterUseCase: CreatePlayerAnalyticsAdapterUseCase,
    private val createMediaContentUseCase: CreateMediaContentUseCase,
) {
    /**
     * Suspends while media content is built; entityType and entityId are passed to that step
     * unchanged and are not used anywhere else.
     */
    suspend fun addAudioQueueItem(
        controller: LayoutMediaItem,
        queue: PlaybackQueue,
        layout: Layout,
        item: MediaItem,
        entityType: String,
        entityId: String,
    ) {
        // A null media content stops here; nothing is queued.
        val mediaContent = createMediaContentUseCase.createMediaContent(
            controller = controller,
            queue = queue,
            layout = layout,
            mediaItem = item,
            entityType = entityType,
            entityId = entityId,
        ) ?: return

        // The analytics adapter is released along with the queue.
        val playerAnalyticsAdapter = createPlayerAnalyticsAdapterUseCase.createPlayerAnalyticsAdapter(mediaContent)
        // Without an adapter nothing is registered, and the queued item gets a null adapter.
        playerAnalyticsAdapter?.let {
            queue.disposables.add(PlayerAnalyticsDisposer(playerAnalytics = it))
        }

        // With heartbeats off the replay session is not fed here, though it is still passed to the
        // queue item.
        if (playerConfig.isHeartbeatEnabled) {
            // The value is null when the item has no action, and it is passed on as null.
            replaySessionManager.accept(mediaContent.mediaItem.action?.analytics)
        }

        // Audio has no ads: the item is queued alone.
        queue.addItem(
            AudioQueueItem(
                mediaContent,
                playerAnalyticsAdapter,
                audioQueueItemFactory.playerConfig,
                audioQueueItemFactory.reporterCreator,
                audioQueueItemFactory.playerTaggingPlan,
                audioQueueItemFactory.playbackManager,
                replaySessionManager,
                audioQueueItemFactory.heartbeatReporterFactory,
                audioQueueItemFactory.layoutCacheSupplier,
            ),
        )
    }
}
