/*
 * Holds one shared NoOpAdListener, created once with a null argument.
 */
package account.navigation;

public abstract class AdListenerHolder {

    public static final NoOpAdListener EMPTY_LISTENER;

    static {
        EMPTY_LISTENER = new NoOpAdListener(null);
    }
}
