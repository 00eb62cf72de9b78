/*
 * Holds the arguments of one SharedUtils.DrawOutlinedButton call and, when invoked with a
 * composer, repeats that call with the same progress state, layout, padding and icon style.
 */
package app.callaction;

import app.util.SharedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableBlock implements Function2 {
    public final CallToActionDownloadStyle $layout;
    public final int $$changed;
    public final long $padding;
    public final CallToActionIconStyle $style;
    public final ProgressState $state;

    public ComposableBlock(ProgressState state, CallToActionDownloadStyle layout, long padding, CallToActionIconStyle style, int changed) {
        this.$state = state;
        this.$layout = layout;
        this.$padding = padding;
        this.$style = style;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // The saved mask gets its lowest bit set and goes through updateChangedFlags before the
        // call.
        SharedUtils.DrawOutlinedButton(this.$state, this.$layout, this.$padding, this.$style, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
