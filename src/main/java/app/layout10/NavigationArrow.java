/*
 * Marker interface with no members; it declares no behaviour itself.
 */
package app.layout10;

public interface NavigationArrow {
}
