/*
 * Single-callback contract: bind receives a BlockScope, an n_2 and an int.
 */
package app.block;

import T.n_2;

public interface LayoutBinder {
    void bind(final BlockScope blockScope, final n_2 composer, final int i);
}
