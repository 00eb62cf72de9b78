/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package app.consent.marker;

public interface ConsentMarker {
}
