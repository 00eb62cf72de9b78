/*
 * Empty marker interface; implementing it adds no members or behaviour.
 */
package core.marker;

public interface Marker {
}
