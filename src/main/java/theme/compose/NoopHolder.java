/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package theme.compose;

public final class NoopHolder {
    public static final NoopHolder INSTANCE = new NoopHolder();
}
