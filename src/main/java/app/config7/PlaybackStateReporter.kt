/*
 * Turns a media player's status into a MediaSessionCompat playback state and publishes it.
 * playerEventListener calls updatePlaybackState on each position event. That method reads status,
 * position, rate and buffered position into the shared stateBuilder, then sends the built state to
 * mediaSession if one is set. activeChangeListener gives mediaSessionCallback to the session once
 * the session reports it is active. The builder is reused, so each update overwrites the fields of
 * the previous one.
 */
package app.config7

import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.player4.Buffering
import app.player4.Completed
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.PlaybackPositionListener
import app.player4.PlayerState
import app.player4.Playing
import audiofocus.AudioFocusListener
import player.base.BasePlayer

class PlaybackStateReporter {

    var mediaSession: MediaSessionCompat? = null
    val defaultMetadata = MediaMetadataCompat.Builder().build()
    val defaultPlaybackState = PlaybackStateCompat.Builder().build()

    var mediaSessionCallback: MediaSessionCompat.Callback? = null
    var player: MediaPlayer? = null

    // Actions reported with every playback state
    var availableActions = 4L

    /**
     * Reused by every updatePlaybackState call rather than rebuilt, so all calls must happen on
     * one thread.
     */
    val stateBuilder = PlaybackStateCompat.Builder()
    val metadataBuilder = MediaMetadataCompat.Builder()
    // A session that becomes active after attach gets the callback then.
    val activeChangeListener = MediaSessionCompat.OnActiveChangeListener {
        mediaSession?.let { if (it.isActive) it.setCallback(mediaSessionCallback, null) }
    }
    val playerEventListener = PlaybackPositionListener { player, _ -> updatePlaybackState(player) }
    val playbackListener = AudioFocusListener(this, 1)
    /**
     * Returns Unit; the built state is only published, not returned.
     */
    fun updatePlaybackState(delegate: MediaPlayer) = with (stateBuilder) {
        // The player must be a BasePlayer, or the cast throws ClassCastException before anything
        // is published.
        val state: Int =   when((delegate as BasePlayer).status) {
            Playing -> PlaybackStateCompat.STATE_PLAYING
            Buffering -> PlaybackStateCompat.STATE_BUFFERING
            Paused -> PlaybackStateCompat.STATE_PAUSED
            is PlayerState.Error -> PlaybackStateCompat.STATE_ERROR
            // Completed maps to STOPPED; any status not listed here maps to STATE_NONE.
            Completed -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        setActions(availableActions)
        // The elapsed-realtime timestamp lets session clients extrapolate the current position
        // from position and rate between updates.
        setState(state, delegate.position, delegate.playbackRate, SystemClock.elapsedRealtime())
        setBufferedPosition(delegate.bufferedPosition)
        val session = mediaSession
        // With no session attached the state is still built but goes nowhere; the next update
        // after attach publishes fresh values.
        if (session != null) {
            session.setPlaybackState(stateBuilder.build())
        }

    }

}
