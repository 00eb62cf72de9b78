/*
 * Empty interface that declares no methods or constants.
 */
package app.marker3;

public interface Marker {
}
