/*
 * Receives a player's current playback position through a single callback.
 */
package app.player4;

public interface PlaybackPositionListener {
	void onPlaybackPosition(MediaPlayer player, long position);
}
