/*
 * Supplies a Set of items with no fixed element type.
 */
package app.selection;

import java.util.Set;

public interface SetSupplier {

    Set getItems();
}
