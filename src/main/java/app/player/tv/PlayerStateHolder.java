package app.player.tv;

import tracks.TrackListener;

/**
 * Holds the chooser view passed in; the reference is set once.
 */
public final class PlayerStateHolder implements TrackListener {
    public final TrackChooserView state;

    public PlayerStateHolder(TrackChooserView state) {
        this.state = state;
    }
}
