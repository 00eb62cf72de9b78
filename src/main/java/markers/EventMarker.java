/*
 * Declares no members, so implementing it adds only a type.
 */
package markers;

public interface EventMarker {
}
