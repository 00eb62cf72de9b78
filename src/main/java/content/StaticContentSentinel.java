/*
 * Provides two distinct stateless BlockProvider markers, FIRST and SECOND, told apart only by
 * identity.
 */
package content;

public final class StaticContentSentinel implements BlockProvider {
    public static final StaticContentSentinel FIRST = new StaticContentSentinel();
    public static final StaticContentSentinel SECOND = new StaticContentSentinel();
}
