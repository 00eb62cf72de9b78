package app.callaction;

/**
 * The header call-to-action key: CallToActionStyleFactory picks its style for it. One instance,
 * compared by identity.
 */
public final class HeaderComposeKey implements ComposeKey {
    public static final HeaderComposeKey INSTANCE = new HeaderComposeKey();

    private HeaderComposeKey() {
    }
}
