/*
 * Supplies a PositionedItemDecoration through the single getter getSource.
 */
package app.grid2;

public interface ItemSource {
    PositionedItemDecoration getSource();
}
