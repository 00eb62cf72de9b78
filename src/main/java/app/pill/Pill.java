/*
 * Marker interface with no members; it declares no behaviour itself.
 */
package app.pill;

public interface Pill {
}
