package callbacks;

/**
 * Tagging plan of the interactive overlay shown over the player, for the overlay event eventId
 * under the key eventKey; both may be null.
 */
public interface PlayerOverlayTaggingPlan {

    void reportStart(String eventId, String eventKey);

    void reportUiReady(String eventId, String eventKey);

    void reportError(String eventId, String eventKey);
}
