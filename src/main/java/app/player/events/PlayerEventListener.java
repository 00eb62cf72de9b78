package app.player.events;

/**
 * Player callbacks; every value arrives as a string.
 */
public interface PlayerEventListener {
    void onSourceChanged(String source);

    void onStateChanged(String state, boolean flag);

    void onError(String message);

    void onWarning(String message);

    void onComplete();

    void onMetadata(String key, String value);

}
