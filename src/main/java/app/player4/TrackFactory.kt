package app.player4

import listeners.ContentListener
import listeners.TrackSelection

/**
 * One kind of the player's tracks (audio or subtitles): the tracks found in the stream, the one
 * selected, and the listeners told when either changes.
 */
interface TrackFactory {
    val trackList: List<TrackSelection>

    fun getCurrentTrack(): TrackSelection?

    fun selectTrack(track: TrackSelection)

    fun addListener(listener: ContentListener)

    fun removeListener(listener: ContentListener)
}
