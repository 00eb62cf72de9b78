package app.player.events;

/**
 * The account deletion tagging plan under its shrunk name (AccountDeletionTaggingPlan is this type); every value
 * arrives as a string.
 */
public interface PlayerEventListener {
    void onSourceChanged(String source);

    /** The user's subscription type was read: its type and whether the account can be deleted. */
    void onStateChanged(String state, boolean flag);

    /** The user validated the deletion of the account under this subscription type. */
    void onError(String message);

    /** The subscription type could not be read: the error's class name. */
    void onWarning(String message);

    /** The account information's delete button was clicked (called as reportDeleteAccountClick). */
    void onComplete();

    void onMetadata(String key, String value);

}
