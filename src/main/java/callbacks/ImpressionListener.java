package callbacks;

import com.obnomex.component.layout.domain.core.model.Bag;

/**
 * Tap and long-tap take the same arguments, so they are handled alike.
 */
public interface ImpressionListener {

    void onCardLongTapped(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onCardTapped(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);
}
