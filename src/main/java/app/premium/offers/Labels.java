/*
 * Exposes a title and a subtitle string through two getters.
 */
package app.premium.offers;

public interface Labels {
    String getTitle();
    String getSubtitle();
}
