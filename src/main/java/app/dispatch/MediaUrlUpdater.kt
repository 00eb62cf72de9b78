package app.dispatch

import app.player.mapping.MediaItemMapper
import app.playback.model.toPlaybackContent
import com.obnomex.feature.player.domain.queue.item.AudioQueueItem

/**
 * Puts the stream's new title (the radio's now-playing entry) under the queue item's title, in
 * both its media session entry and its playback content, so the two stay consistent.
 */
class MediaUrlUpdater(val item: AudioQueueItem) {

    fun updateMediaUrl(mediaUrl: String?) {
        val content = item.itemData
        val mediaItem = content.mediaItem

        // A null title is copied through unchanged.
        item.playbackState = MediaItemMapper.toMediaEntry(
            mediaItem.copy(extraTitle = mediaUrl)
        )
        // Refreshes only after playbackState holds the new title.
        item.updateMetadata()
        item.playbackManager.setPlaybackContent(
            content.toPlaybackContent().copy(
                extraTitle = mediaUrl
            )
        )
    }
}
