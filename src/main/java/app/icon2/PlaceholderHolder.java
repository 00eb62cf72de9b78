/*
 * Final class with no members, so its instances hold no state.
 */
package app.icon2;

public final class PlaceholderHolder {
}
