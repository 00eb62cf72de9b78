package app.player.playbacknotification

import android.support.v4.media.session.MediaSessionCompat

/**
 * Shows the media notification of the playback for the given media session.
 */
interface PlaybackNotificationManager {
    fun updateNotification(mediaSession: MediaSessionCompat?)
}
