/*
 * Refreshes a live queue item's media list and, once playback has passed the end of the current
 * item, switches the item to the next one. The refresh and the next-item search run on the
 * caller's dispatcher; only the switch through init runs on the main thread.
 */
package app.dispatch

import app.player.util.findLiveItemAt
import app.player.util.getLiveRange
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun liveItemUpdate(liveItem: LiveQueueItem, positionMs: Long) {
    val listOfLiveMediaItems = liveItem.updateLiveMediaItemsUseCase.updateLiveMediaItems(
        liveItem.queueItemData.entityType,
        liveItem.queueItemData.entityId,
        liveItem.mediaItems,
    )

    // A change in list length turns autoplay off; equal lengths leave autoPlay unchanged.
    if (listOfLiveMediaItems.size != liveItem.mediaItems.size) {
        liveItem.autoPlay = false
    }
    liveItem.mediaItems = listOfLiveMediaItems

    val item = liveItem.mediaItem
    // An item without a live range counts as never ending, because Long.MAX_VALUE is never below
    // positionMs, so no switch happens.
    val endPositionMs = item.getLiveRange()?.last ?: Long.MAX_VALUE
    // Once the current item has ended, prefer the following classic item, else the live item at the position.
    val nextItem: Item? = if (endPositionMs < positionMs) {
        // indexOf gives -1 when the current item is missing from the refreshed list; getOrNull(0)
        // would then return the first element, so the index check rejects it and the position
        // lookup runs instead.
        val index = listOfLiveMediaItems.indexOf(item)
        (listOfLiveMediaItems.getOrNull(index + 1) as? ClassicItem)
            ?.takeIf { index != -1 }
            ?.takeIf { nextItem -> nextItem != item }
            ?: run {
                val mediaItems = listOfLiveMediaItems.filterIsInstance<MediaItem>()
                findLiveItemAt(positionMs, mediaItems)
                    ?.takeIf { nextItem -> nextItem != item }
            }
    } else {
        null
    }

    if (nextItem != null) {
        withContext(Dispatchers.Main) {
            liveItem.init(nextItem)
        }
    }
}
