/*
 * Empty marker interface with no members.
 */
package content.metadata;

public interface Marker {
}
