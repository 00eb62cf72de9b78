/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package player.control;

public interface ExpandedPlayerControlMarker {
}
