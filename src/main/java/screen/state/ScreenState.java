package screen.state;

import app.player4.PlaybackHost;

/**
 * Adds no members of its own: it only marks a PlaybackHost as screen state.
 */
public interface ScreenState extends PlaybackHost {
}
