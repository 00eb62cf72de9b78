package callbacks;

import com.obnomex.component.layout.domain.core.model.Bag;

/**
 * Layout lifecycle callbacks. Every Long parameter is boxed and may be null.
 */
public interface LayoutListener {

    void onQuarterPlayed(String str, String str2, Bag bag, Long l);

    void onCarouselScrolled(String str, String str2, Bag bag);

    void onCarouselClosed(String str, String str2, Bag bag);

    void onCarouselLoaded(String str, String str2, PlayerError playerError, boolean z);

    void onPlaybackCompleted(String str, String str2, Bag bag, Long l);

    void onCarouselReset(String str, String str2, Bag bag);

    void onCarouselBound(String str, String str2, PlayerError playerError);

    void onCarouselRemoved(String str, String str2);

    void onCarouselSwiped(String str, String str2, Bag bag, Long l);

    void onCarouselExpanded(String str, String str2, Bag bag, Long l, boolean z);

    void onCarouselHidden(String str, String str2, Bag bag);

    void onThreeQuartersPlayed(String str, String str2, Bag bag, Long l);

    /**
     * Bag updated and cleared are the only callbacks without the two leading strings.
     */
    void onBagUpdated(Bag bag);

    void onHalfPlayed(String str, String str2, Bag bag, Long l);

    void onCarouselCleared();
}
