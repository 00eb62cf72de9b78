/*
 * Receives tracking events for tiles, rows and video progress, each keyed by entity type, entity
 * id and a Bag. Sixteen tile events, five row events and four progress events share this leading
 * shape and differ only in their trailing arguments. Tile events add a PlayerTrackInfo and a
 * timecode, and most row events add only the timecode.
 */
package callbacks;

import com.obnomex.component.layout.domain.core.model.Bag;

public interface TrackingListener {

    /**
     * Tile events take entity type, id, Bag, PlayerTrackInfo and a boxed Long timecode in this
     * order, and because the timecode is boxed a caller may pass null.
     */
    void onTileClicked(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    void onTileFocused(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    /**
     * Row events drop the PlayerTrackInfo that tile events carry and keep the Bag and timecode.
     */
    void onRowViewed(String entityType, String entityId, Bag bag, Long timecode);

    void onTileLongPressed(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    /**
     * The progress, video progress, paused and completed events add a float value and a String alongside it.
     */
    void onProgressReported(String entityType, String entityId, Bag bag, Long timecode, float speed, String sleepMode);

    void onTileSelected(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    void onTileHovered(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    void onRowSelected(String entityType, String entityId, Bag bag, Long timecode);

    void onTileDismissed(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    /**
     * Its float and String come after the timecode, in the same positions as in the other progress
     * events.
     */
    void onVideoProgress(String entityType, String entityId, Bag bag, Long timecode, float speed, String sleepMode);

    void onTileImpression(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    void onVideoPaused(String entityType, String entityId, Bag bag, Long timecode, float speed, String sleepMode);

    void onTileRendered(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    void onTileActivated(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    void onTileReleased(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    void onRowRendered(String entityType, String entityId, Bag bag, Long timecode);

    void onVideoCompleted(String entityType, String entityId, Bag bag, Long timecode, float speed, String sleepMode);

    void onTileScrolled(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    void onTileAction(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    /**
     * The forward flag makes this the only callback here with a boolean parameter.
     */
    void onRowChanged(String entityType, String entityId, Bag bag, Long timecode, boolean forward);

    void onTileClosed(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    void onTileDrawn(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    /**
     * Focus changes get their own callback apart from onTileFocused, with the same argument list.
     */
    void onTileFocusChanged(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);

    /**
     * Row dismissal is the only event with no track info and no Long.
     */
    void onRowDismissed(String entityType, String entityId, Bag bag);

    void onTileHighlighted(String entityType, String entityId, Bag bag, PlayerTrackInfo trackInfo, Long timecode);
}
