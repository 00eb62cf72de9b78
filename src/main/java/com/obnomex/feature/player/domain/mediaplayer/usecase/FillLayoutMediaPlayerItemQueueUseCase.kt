/*
 * Fills a playback queue for a layout media player item. It first fetches the layout for the
 * clicked item's section, entity type and id. A playable entity has one media item chosen and its
 * action passed to HandleActionUseCase. Any other entity is cached and queued as a navigation item
 * to a layout destination. Each failed step enqueues an error item through
 * AddErrorQueueItemUseCase and returns. Tagging plan events mark the start of the work and its
 * outcome.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import com.obnomex.component.analytics.player.PlayerTaggingPlan
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import com.obnomex.component.navigation.domain.Destination
import com.obnomex.component.navigation.domain.DevicesGateDestination
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.domain.queue.item.NavigationRequestQueueItem
import app.player.util.findLiveItemAt
import app.player.util.getMediaItems
import app.player.events2.LayoutMediaItem
import app.playback.error.LayoutFailedError
import app.playback.error.LayoutMediaItemError
import app.playback.error.LayoutTargetError
import app.playback.error.RedirectLayout
import app.playback.error.toDisplayModel
import app.queue.PlaybackQueue
import app.queue.TaggingPlanQueueDisposer
import app.core2.getOrNull
import javax.inject.Inject

class FillLayoutMediaPlayerItemQueueUseCase @Inject constructor(
    private val addErrorQueueItemUseCase: AddErrorQueueItemUseCase,
    private val getLayoutUseCase: GetLayoutUseCase,
    private val handleActionUseCase: HandleActionUseCase,
    private val layoutCacheConsumer: LayoutCacheConsumer,
    private val navigationRequestQueueItemFactory: NavigationRequestQueueItem.Factory,
    private val playerTaggingPlan: PlayerTaggingPlan,
    private val getMediaItemUseCase: GetMediaItemUseCase,
) {
    /**
     * Returns nothing. Its effect is what gets added to playbackQueue, either directly or through
     * the handler and error use cases.
     */
    suspend fun fillQueue(
        mediaPlayer: LayoutMediaItem,
        mediaPlayerItem: MediaPlayerItem.LayoutMediaPlayerItem,
        playbackQueue: PlaybackQueue
    ) {
        val type = mediaPlayerItem.section
        val clickedItemEntityTypeCode = mediaPlayerItem.entityType
        val entityId = mediaPlayerItem.entityId
        // This event is sent before the fetch, so it is reported even when the layout then fails
        // to load.
        playerTaggingPlan.onCarouselRemoved(clickedItemEntityTypeCode, entityId)
        // fetch layout
        val layout = getLayoutUseCase(type, clickedItemEntityTypeCode, entityId, 2).getOrNull()
        // A null from getOrNull counts as a failed fetch and ends the call with a
        // LayoutFailedError item.
        if (layout == null) {
            // Errors are reported against the clicked item's type and id, not the fetched layout's
            // entity.
            addErrorQueueItemUseCase.enqueueError(mediaPlayer, LayoutFailedError, playbackQueue, clickedItemEntityTypeCode, entityId)
            return
        }
        val entity = layout.entity
        val entityType = entity.type
        // The entity id becomes the id part of the Target built in the layout branch.
        val contentName = entity.id
        // playable entity case (video, live, audio, radio)
        if (entityType == "video" || entityType == "live" || entityType == "audio" || entityType == "radio") {
            val currentMediaItem: MediaItem?
            when (entityType) {
                "video", "audio", "radio" -> currentMediaItem = layout.getMediaItems().firstOrNull()
                else -> {
                    val currentItemList = layout.getMediaItems()
                    // For "live", the item is chosen by the current time from the injected
                    // TimeRepository. The result is null when findLiveItemAt matches none, which
                    // enqueues the same error.
                    currentMediaItem = findLiveItemAt(getMediaItemUseCase.timeRepository.currentTimeMillis(), currentItemList)
                }
            }

            if (currentMediaItem == null) {
                addErrorQueueItemUseCase.enqueueError(mediaPlayer, LayoutMediaItemError, playbackQueue, clickedItemEntityTypeCode, entityId)
                return
            }

            val mediaItemClickAction = currentMediaItem.action
            // A media item without a click action cannot be played, so a LayoutTargetError item is
            // queued instead.
            if (mediaItemClickAction === null) {
                addErrorQueueItemUseCase.enqueueError(mediaPlayer, LayoutTargetError, playbackQueue, clickedItemEntityTypeCode, entityId)
                return
            }

            // The handler receives the layout, the chosen item and the clicked identifiers, so it
            // can queue playback and report against the original click.
            handleActionUseCase.handleAction(mediaPlayer, playbackQueue, layout, currentMediaItem, mediaItemClickAction, type, clickedItemEntityTypeCode, entityId)

            // The disposer is added only after handleAction returns, so it is not registered if
            // that call throws.
            playbackQueue.disposables.add(TaggingPlanQueueDisposer(playerTaggingPlan))
            // The scrolled event carries the chosen media item's analytics.
            playerTaggingPlan.onCarouselScrolled(clickedItemEntityTypeCode, entityId, currentMediaItem.analytics)
        } else {
            // Layout case
            val target = Target.Layout(type, entityType, contentName)
            // The layout is cached so the destination carries only the cache id rather than the
            // layout itself.
            val cacheId = layoutCacheConsumer.cacheLayout(layout, false)
            // Only a target with type "frontspace" and id "devicesgate" goes to
            // DevicesGateDestination. Every other pair gets a generic LayoutDestination.
            val destination: Destination = if (target.type == "frontspace" && target.id == "devicesgate") {
                DevicesGateDestination(LayoutData(cacheId))
            } else {
                LayoutDestination(target, layoutData = LayoutData(cacheId))
            }

            // In this branch the navigation item is the only item added to the queue.
            navigationRequestQueueItemFactory.createDestinationItem(destination).also { playbackQueue.addItem(it) }
            // The loaded event reports a redirect display model and whether the player is in
            // picture-in-picture mode.
            playerTaggingPlan.onCarouselLoaded(clickedItemEntityTypeCode, entityId, RedirectLayout.toDisplayModel(), mediaPlayer.isInPipMode())
            return
        }
    }
}
