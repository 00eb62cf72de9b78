/*
 * Declares an empty interface that adds no members to the types that implement it.
 */
package media.playback;

public interface MediaSourceMarker {
}
