/*
 * Holds what the type-0 PlayerEventListener shares: the parse format for program-date tags, the
 * listeners to notify, and the last title and timestamp used to drop repeats; construction
 * registers that listener.
 */
package playback

import androidx.media3.exoplayer.ExoPlayer
import java.text.SimpleDateFormat

class PlaybackMetadataHolder(val player: ExoPlayer) : app.player4.PlaybackHost {
    // Parses the values of #EXT-X-PROGRAM-DATE-TIME tags.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply {
        timeZone = java.util.TimeZone.getTimeZone("GMT")
    }
    val listeners = java.util.concurrent.CopyOnWriteArrayList<app.dispatch.MediaUrlUpdater>()
    var lastTitle: String? = null
    var lastTimestamp: Long = 0L

    val listener = PlayerEventListener(this, 0)

    init {
        player.addListener(listener)
    }
}
