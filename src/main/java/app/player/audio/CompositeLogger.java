/*
 * Combines StreamPlayer and TrackFactory into one type without adding members.
 */
package app.player.audio;

import app.player4.StreamPlayer;
import app.player4.TrackFactory;

public interface CompositeLogger extends StreamPlayer, TrackFactory {
}
