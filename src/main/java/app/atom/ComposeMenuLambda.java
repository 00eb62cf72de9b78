/*
 * Captures the arguments of one SliderLayout call so Compose can rerun it when its scope
 * recomposes. The thumb and track content lambdas are stored and passed on together with the
 * SliderState, so the layout decides where each is drawn. invoke requires a non-null Integer,
 * whose value it ignores, and sends the stored changed mask with its lowest bit set, which forces
 * the redraw.
 */
package app.atom;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.seekbar.SeekBarStyle;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeMenuLambda implements kotlin.jvm.functions.Function2 {
    public final SliderState state;
    public final MutableInteractionSource colors;
    public final SeekBarStyle style;
    public final boolean enabled;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function3 thumbContent;
    public final List steps;
    public final kotlin.jvm.functions.Function3 trackContent;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        SliderState state = this.state;
        MutableInteractionSource colors = this.colors;
        SeekBarStyle style = this.style;
        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;
        kotlin.jvm.functions.Function3 thumbContent = this.thumbContent;
        List steps = this.steps;
        // The argument order here (state, interaction source, style, enabled, modifier, thumb,
        // steps, track) differs from the field order; the two content lambdas share a type, so
        // swapping them would still compile.
        com.obnomex.tornado.compose.atom.SliderKt.SliderLayout(state, colors, style, enabled, modifier, thumbContent, steps, this.trackContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public ComposeMenuLambda(SliderState state, MutableInteractionSource colors, SeekBarStyle style, boolean enabled, Modifier modifier, kotlin.jvm.functions.Function3 thumbContent, List steps, kotlin.jvm.functions.Function3 trackContent, int changed) {
        this.state = state;
        this.colors = colors;
        this.style = style;
        this.enabled = enabled;
        this.modifier = modifier;
        this.thumbContent = thumbContent;
        this.steps = steps;
        this.trackContent = trackContent;
        this.changed = changed;
    }
}
