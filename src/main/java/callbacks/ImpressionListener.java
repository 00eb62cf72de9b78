/*
 * Receives card taps and long taps, each with entity type and id, a Bag, track info and a
 * timecode.
 */
package callbacks;

import com.obnomex.component.layout.domain.core.model.Bag;

public interface ImpressionListener {

    void onCardLongTapped(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    void onCardTapped(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);
}
