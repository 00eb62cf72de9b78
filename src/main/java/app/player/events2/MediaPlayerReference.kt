package app.player.events2

import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem

/**
 * The player container as its queue items and controls see it: load a media item, pause, reset
 * and release playback.
 */
interface MediaPlayerReference {
    fun load(item: MediaPlayerItem)

    fun pause()

    fun reset()

    fun release()

    fun isInPipMode(): Boolean
}
