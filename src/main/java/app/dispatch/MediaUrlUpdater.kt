package app.dispatch

import app.player.mapping.MediaItemMapper
import binding.ChipBinder
import com.obnomex.feature.player.domain.queue.item.AudioQueueItem

/**
 * Points a queue item at a new media URL in both its item data and its playback content, so the
 * two stay consistent.
 */
class MediaUrlUpdater(val item: AudioQueueItem) {

    fun updateMediaUrl(mediaUrl: String?) {
        val content = item.assetContent
        val mediaItem = content.mediaItem

        // A null URL is copied through unchanged.
        item.itemData = MediaItemMapper.map(
            mediaItem.copy(url = mediaUrl)
        )
        // Refreshes only after itemData holds the new URL.
        item.forceRefreshMediaItem()
        item.playbackManager.setPlaybackContent(
            ChipBinder.toPlaybackContent(content).copy(
                url = mediaUrl
            )
        )
    }
}
