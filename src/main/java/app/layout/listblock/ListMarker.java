/*
 * Interface with no members; a class implementing it gains only this type.
 */
package app.layout.listblock;

public interface ListMarker {
}
