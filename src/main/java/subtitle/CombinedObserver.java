/*
 * Joins TrackFactory and StreamPlayer into one type and adds no members.
 */
package subtitle;

import app.player4.TrackFactory;
import app.player4.StreamPlayer;

public interface CombinedObserver extends TrackFactory, StreamPlayer {
}
