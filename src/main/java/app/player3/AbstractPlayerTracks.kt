/*
 * Holds one ExoPlayer's track list and selected index and pushes each change to registered content
 * listeners. The constructor hooks a PlayerEventListener onto the player, and subclasses turn a
 * Tracks.Group into a TrackSelection through createTrack.
 */
package app.player3

import androidx.media3.exoplayer.ExoPlayer
import app.player4.StreamPlayer
import app.player4.TrackFactory
import listeners.ContentListener
import listeners.TrackSelection
import playback.PlayerEventListener
import androidx.media3.common.Tracks
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.Delegates

abstract class AbstractPlayerTracks(val player: ExoPlayer, val slot: Int) : StreamPlayer, TrackFactory {

    private val listeners = CopyOnWriteArrayList<ContentListener>()

    /**
     * Starts at -1, meaning no selection. Listeners hear only real changes and receive the track
     * at the new index, or null when the index is out of range.
     */
    var currentTrackIndex: Int by Delegates.observable(-1) { _, old, new ->
        if (old != new) listeners.forEach { it.onSelectionChanged(getCurrentTrack()) }
    }

    /**
     * Replacing the list fires only onItemsLoaded, never onSelectionChanged. The callback runs
     * after assignment, so trackList already holds the new value.
     */
    override var trackList: List<TrackSelection> by Delegates.observable(emptyList()) { _, old, new ->
        if (old != new) listeners.forEach { it.onItemsLoaded(trackList) }
    }

    init {
        // Registers the player event listener on the player's listener set
        player.addListener(
            PlayerEventListener(this, 1))
    }

    override fun addListener(listener: ContentListener) {
        // A listener already registered is ignored. A new one immediately gets the current list
        // first and then the current selection, so it never waits for the next change.
        if (listeners.contains(listener)) return

        listeners.add(listener)
        listener.onItemsLoaded(trackList)
        listener.onSelectionChanged(getCurrentTrack())
    }

    override fun getCurrentTrack(): TrackSelection? {
        return if (currentTrackIndex >= 0 && currentTrackIndex < trackList.size) trackList[currentTrackIndex] else null
    }

    override fun removeListener(listener: ContentListener) {
        listeners.remove(listener)
    }

    abstract fun createTrack(audioFormat: Tracks.Group): TrackSelection
}
