/*
 * Marker subtype of LayoutRenderer that adds no methods, so renderers can be grouped by kind.
 */
package app.ad.factory;

public interface ViewLayoutRenderer extends LayoutRenderer {
}
