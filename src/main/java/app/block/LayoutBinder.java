package app.block;

import androidx.compose.runtime.Composer;


/**
 * Renders a block's layout with the given composer; i comes from the caller.
 */
public interface LayoutBinder {
    void bind(final BlockScope blockScope, final Composer composer, final int i);
}
