/*
 * Declares no members, so implementing it adds only a type.
 */
package app.calltoaction;

public interface ContentMarker {
}
