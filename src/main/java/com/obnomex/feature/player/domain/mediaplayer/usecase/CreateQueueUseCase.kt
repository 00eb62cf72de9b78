/*
 * Builds a fresh PlaybackQueue for a media player item. Layout items are filled by
 * FillLayoutMediaPlayerItemQueueUseCase, while local items get a single LocalNoContent error
 * entry. Whichever branch ran, a queue left empty gets an EmptyQueueError entry instead of being
 * returned empty.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import app.player.events2.LayoutMediaItem
import app.playback.error.EmptyQueueError
import app.playback.error.LocalNoContent
import app.queue.PlaybackQueue
import localqueue.FillLocalMediaPlayerItemQueueUseCase
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.domain.queue.item.ErrorQueueItem
import javax.inject.Inject

class CreateQueueUseCase @Inject constructor(
    private val fillLayoutMediaPlayerItemQueueUseCase: FillLayoutMediaPlayerItemQueueUseCase,
    fillLocalQueueUseCase: FillLocalMediaPlayerItemQueueUseCase,
    errorQueueItemFactory: ErrorQueueItem.Factory,
) {

    suspend fun createQueue(
        controller: LayoutMediaItem,
        item: MediaPlayerItem
    ): PlaybackQueue {
        val queue = PlaybackQueue()
        when (item) {
            is MediaPlayerItem.LayoutMediaPlayerItem -> fillLayoutMediaPlayerItemQueueUseCase.fillQueue(controller, item, queue)
            is MediaPlayerItem.LocalMediaPlayerItem -> queue.addItem(ErrorQueueItem(LocalNoContent, null))
        }

        // This check runs after either branch, so a layout fill that adds nothing still produces
        // an EmptyQueueError entry.
        if (queue.items.isEmpty()) {
            queue.addItem(ErrorQueueItem(EmptyQueueError, null))
        }
        return queue
    }
}
