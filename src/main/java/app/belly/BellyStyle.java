/*
 * An interface with no members, so implementing it adds no methods.
 */
package app.belly;

public interface BellyStyle {
}
