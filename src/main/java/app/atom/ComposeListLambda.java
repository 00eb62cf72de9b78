/*
 * Captures the arguments of one SliderBody call so Compose can rerun it when its scope recomposes.
 * The stored SliderState is passed by reference, so a replay sees the state object's current
 * values, while the steps list, style, interaction source and enabled flag are the ones captured
 * at construction. invoke requires a non-null Integer, whose value it ignores, and sends the
 * stored changed mask with its lowest bit set, which forces the redraw.
 */
package app.atom;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.seekbar.SeekBarStyle;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeListLambda implements kotlin.jvm.functions.Function2 {
    public final SliderState state;
    public final Modifier modifier;
    public final List steps;
    public final boolean enabled;
    public final int changed;
    public final SeekBarStyle style;
    public final MutableInteractionSource colors;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        SliderState state = this.state;
        Modifier modifier = this.modifier;
        List steps = this.steps;
        boolean z = this.enabled;
        com.obnomex.tornado.compose.atom.SliderKt.SliderBody(state, modifier, steps, this.style, this.colors, z, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public ComposeListLambda(SliderState state, Modifier modifier, List steps, SeekBarStyle style, MutableInteractionSource colors, boolean enabled, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.steps = steps;
        this.style = style;
        this.colors = colors;
        this.enabled = enabled;
        this.changed = changed;
    }
}
