/*
 * Interface with no members, usable only as a type tag.
 */
package placeholders;

public interface PlaceholderMarker {
}
