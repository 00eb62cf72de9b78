/*
 * Receives a player together with its state when it reports readiness.
 */
package app.player4;

public interface PlayerCallback {

	void notifyReady(MediaPlayer player, PlayerState state);
}
