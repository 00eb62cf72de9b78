/*
 * An interface with no members, so implementing it requires no methods.
 */
package app.compose5;

public interface PlayerPill {
}
