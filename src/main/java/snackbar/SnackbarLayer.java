/*
 * Restart lambda for Snackbars.SnackbarContainer. It holds the modifier, both colours and the
 * content from one call. When invoked with a Composer, it repeats that call with recomputed change
 * flags and returns Unit.
 */
package snackbar;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import snackbarui.Snackbars;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SnackbarLayer implements Function2 {

    public final Modifier modifier;
    
    public final long containerColor;

    public final long contentColor;
    
    public final ComposableLambda content;

    /**
     * The trailing int is not stored.
     */
    public SnackbarLayer(Modifier modifier, long containerColor, long contentColor, ComposableLambda content, int i) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // 24625 is 24624, the flag value SnackbarContent passes on its own call, with bit 0 added;
        // obj2 is only checked for null through getClass.
        int changed = RecomposeScopeImplKt.updateChangedFlags(24625);
        Snackbars.SnackbarContainer(this.modifier, this.containerColor, this.contentColor, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
