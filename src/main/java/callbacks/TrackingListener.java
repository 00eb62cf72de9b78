package callbacks;

import com.obnomex.component.layout.domain.core.model.Bag;

/**
 * Player tracking events. The trailing Long is boxed, so implementations must accept null for it.
 */
public interface TrackingListener {

    void onTileClicked(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onTileFocused(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onRowViewed(String str, String str2, Bag bag, Long l);

    void onTileLongPressed(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    /**
     * The progress, video progress, paused and completed events add a float value and a String alongside it.
     */
    void onProgressReported(String str, String str2, Bag bag, Long l, float f, String str3);

    void onTileSelected(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onTileHovered(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onRowSelected(String str, String str2, Bag bag, Long l);

    void onTileDismissed(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onVideoProgress(String str, String str2, Bag bag, Long l, float f, String str3);

    void onTileImpression(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onVideoPaused(String str, String str2, Bag bag, Long l, float f, String str3);

    void onTileRendered(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onTileActivated(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onTileReleased(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onRowRendered(String str, String str2, Bag bag, Long l);

    void onVideoCompleted(String str, String str2, Bag bag, Long l, float f, String str3);

    void onTileScrolled(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onTileAction(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onRowChanged(String str, String str2, Bag bag, Long l, boolean z);

    void onTileClosed(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onTileDrawn(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onTileFocusChanged(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    /**
     * Row dismissal is the only event with no track info and no Long.
     */
    void onRowDismissed(String str, String str2, Bag bag);

    void onTileHighlighted(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);
}
