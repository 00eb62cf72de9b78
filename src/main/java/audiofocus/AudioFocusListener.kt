/*
 * Routes a player's readiness callback to one of two targets picked by kind. With kind 0 it asks
 * the audio focus manager for focus whenever the reported state is Playing. With any other kind it
 * passes the player to the playback-state reporter.
 */
package audiofocus

import app.config7.PlaybackStateReporter
import app.player4.MediaPlayer
import app.player4.PlayerState
import app.player4.PlayerCallback
import app.player4.Playing
import com.obnomex.feature.player.domain.audiofocus.AudioFocusManagerImpl

class AudioFocusListener(private val target: Any, private val kind: Int) : PlayerCallback {
	public override fun notifyReady(mPlayer: MediaPlayer, mState: PlayerState) {
		when (kind) {
			0 -> {
				// The cast throws ClassCastException if target is not the type that kind implies;
				// the same holds for the reporter cast below.
				val eventsListener = target as AudioFocusManagerImpl
				if (mState == Playing) {
					eventsListener.requestFocus()
				}
			}
			else -> {
				val handler = target as PlaybackStateReporter
				handler.updatePlaybackState(mPlayer)
			}
		}
	}
}
