/*
 * Applies a new list of ad group times to its owner, choosing the path by type. Type 0 treats the
 * owner as a live queue item and only refreshes its media item; the list is not used. Any other
 * type stores the list on the owner as a replay queue item. It then sets the current renderer's
 * progress markers from it, but only when that renderer is a ScopedBinding.
 */
package app.dispatch

import app.replay.ScopedBinding
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl

class AdGroupTimesUpdater(
    val owner: AbstractPlaybackController,
    val type: Int,
) {
    fun setAdGroupTimes(adGroupTimesMs: List<*>) {
        when (type) {
            // Type 0 is a live item's listener: the live control is refreshed with the new breaks.
            0 -> {
                (owner as LiveQueueItem).updateMediaItem(owner.mediaItem)
                return
            }

            else -> Unit
        }
        // Any type other than 0 requires the owner to be a ReplayQueueItem.
        val item = owner as ReplayQueueItem
        item.replayItems = adGroupTimesMs
        val currentRenderer = (item.getPlayer() as MediaPlayerImpl?)?.currentRenderer
        val replayControl = currentRenderer as? ScopedBinding
        if (replayControl != null) {
            @Suppress("UNCHECKED_CAST")
            replayControl.setProgressMarkers(item.replayItems as List<Long>)
        }
    }
}
