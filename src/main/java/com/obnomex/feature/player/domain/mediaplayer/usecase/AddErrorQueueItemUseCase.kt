/*
 * Puts a playback error into the queue and reports it to the tagging plan. When the player has no
 * activity, the error becomes a navigation request to an alert dialog built from the
 * PlaybackIssueMapper texts and icon; otherwise an ErrorQueueItem with no media item is queued.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import callbacks.LayoutListener
import com.obnomex.component.navigation.domain.AlertViewDialogDestination
import com.obnomex.feature.player.domain.queue.item.ErrorQueueItem
import com.obnomex.feature.player.domain.queue.item.NavigationRequestQueueItem
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import app.player.events2.LayoutMediaItem
import app.playback.error.PlaybackError
import app.playback.error.PlaybackIssueMapper
import app.queue.PlaybackQueue
import javax.inject.Inject

class AddErrorQueueItemUseCase @Inject constructor(
    private val navigationRequestQueueItemFactory: NavigationRequestQueueItem.Factory,
    private val errorQueueItemFactory: ErrorQueueItem.Factory,
    private val playerTaggingPlan: LayoutListener,
) {

    /**
     * entityType and entityId are used only for the report, not for the queued item.
     */
    fun enqueueError(
        controller: LayoutMediaItem,
        error: PlaybackError,
        queue: PlaybackQueue,
        entityType: String,
        entityId: String,
    ) {
        // Smart cast for the rest of the method; any other LayoutMediaItem throws
        // ClassCastException here.
        controller as MediaPlayerImpl

        if (controller.activity == null) { // no activity, must redirect :(
            queue.addItem(
                item = navigationRequestQueueItemFactory.createDestinationItem(
                    destination = AlertViewDialogDestination(
                        title = PlaybackIssueMapper.toSecondaryMessage(error, navigationRequestQueueItemFactory.context),
                        message = PlaybackIssueMapper.toMessage(error, navigationRequestQueueItemFactory.context),
                        extraDetails = error.code,
                        icon = PlaybackIssueMapper.toIcon(error),
                    ),
                ),
            )
        } else {
            queue.addItem(errorQueueItemFactory.create(error = error, mediaItem = null))
        }
        // Reporting runs on both branches, with the error's display model and the isInPipMode()
        // result.
        playerTaggingPlan.onCarouselLoaded(
            entityType,
            entityId,
            PlaybackIssueMapper.toDisplayModel(error),
            controller.isInPipMode(),
        )
    }
}
