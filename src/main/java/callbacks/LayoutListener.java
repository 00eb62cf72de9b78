/*
 * Receives carousel lifecycle and playback progress events, most of them keyed by entity type and
 * id. The quarter, half, three-quarters and completed playback events carry a Bag and a Long
 * timecode, as do swipe and expand.
 */
package callbacks;

import com.obnomex.component.layout.domain.core.model.Bag;

public interface LayoutListener {

    void onQuarterPlayed(String entityType, String entityId, Bag bag, Long timecode);

    void onCarouselScrolled(String entityType, String entityId, Bag bag);

    void onCarouselClosed(String entityType, String entityId, Bag bag);

    /**
     * Loaded and bound carry a PlayerError instead of a Bag, and loaded and expanded are the only
     * ones with a picture-in-picture flag.
     */
    void onCarouselLoaded(String entityType, String entityId, PlayerError playerError, boolean isPictureInPicture);

    void onPlaybackCompleted(String entityType, String entityId, Bag bag, Long timecode);

    void onCarouselReset(String entityType, String entityId, Bag bag);

    void onCarouselBound(String entityType, String entityId, PlayerError playerError);

    /**
     * Removal is the only event given just the type and id.
     */
    void onCarouselRemoved(String entityType, String entityId);

    void onCarouselSwiped(String entityType, String entityId, Bag bag, Long timecode);

    void onCarouselExpanded(String entityType, String entityId, Bag bag, Long timecode, boolean isPictureInPicture);

    void onCarouselHidden(String entityType, String entityId, Bag bag);

    void onThreeQuartersPlayed(String entityType, String entityId, Bag bag, Long timecode);

    /**
     * Bag updated and cleared are the only callbacks without the two leading strings.
     */
    void onBagUpdated(Bag bag);

    void onHalfPlayed(String entityType, String entityId, Bag bag, Long timecode);

    void onCarouselCleared();
}
