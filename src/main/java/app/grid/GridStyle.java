/*
 * A marker interface with no members; implementing it only tags a type.
 */
package app.grid;

public interface GridStyle {
}
