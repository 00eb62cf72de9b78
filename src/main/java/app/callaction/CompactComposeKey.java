package app.callaction;

/**
 * The compact call-to-action key: CallToActionStyleFactory picks its style for it. One instance,
 * compared by identity.
 */
public final class CompactComposeKey implements ComposeKey {
    public static final CompactComposeKey INSTANCE = new CompactComposeKey();

    private CompactComposeKey() {
    }
}
