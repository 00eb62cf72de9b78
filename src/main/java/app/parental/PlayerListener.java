/*
 * Callback for player events from a source and for message codes.
 */
package app.parental;

public interface PlayerListener {
    void onPlayerEvent(PlayerEvents playerEvents, String str);

    void onPlayerMessage(String code);
}
