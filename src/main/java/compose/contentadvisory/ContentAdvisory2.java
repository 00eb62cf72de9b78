/*
 * Marker interface with no members; implementing it adds no methods.
 */
package compose.contentadvisory;

public interface ContentAdvisory2 {
}
