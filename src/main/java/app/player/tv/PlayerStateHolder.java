/*
 * Keeps a PlayerControl in a public field and implements TrackListener without overriding
 * anything.
 */
package app.player.tv;

import control.PlayerControl;
import tracks.TrackListener;

public final class PlayerStateHolder implements TrackListener {
    public final PlayerControl state;

    public PlayerStateHolder(PlayerControl state) {
        this.state = state;
    }
}
