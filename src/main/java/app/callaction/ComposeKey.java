/*
 * Marker interface with no members, used as the key parameter type of TransitionFactory.
 */
package app.callaction;

public interface ComposeKey {
}
