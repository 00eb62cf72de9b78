package app.callaction;

/**
 * The primary call-to-action key: CallToActionStyleFactory picks its style for it. One instance,
 * compared by identity.
 */
public final class PrimaryComposeKey implements ComposeKey {
    public static final PrimaryComposeKey INSTANCE = new PrimaryComposeKey();

    private PrimaryComposeKey() {
    }
}
