package app.callaction;

/**
 * The icon call-to-action key: CallToActionStyleFactory picks its style for it. One instance,
 * compared by identity.
 */
public final class IconComposeKey implements ComposeKey {
    public static final IconComposeKey INSTANCE = new IconComposeKey();

    private IconComposeKey() {
    }
}
