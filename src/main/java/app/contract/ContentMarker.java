/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package app.contract;

public interface ContentMarker {
}
