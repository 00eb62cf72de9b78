/*
 * Captures the arguments of one Slider call so Compose can run it again when its scope recomposes.
 * The constructor takes the value, the change and finish callbacks, step, markers, style,
 * interaction source, range and enabled flag in the same order that invoke forwards them, with
 * enabled last before the Composer. invoke requires a non-null Integer, whose value it ignores,
 * and sends the stored changed mask with its lowest bit set, which forces the slider to redraw.
 */
package app.atom;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.seekbar.SeekBarStyle;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeCardLambda implements kotlin.jvm.functions.Function2 {
    public final float value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final boolean enabled;
    public final float step;
    public final Modifier modifier;
    public final List markers;
    public final SeekBarStyle style;
    public final kotlin.jvm.functions.Function0 onValueChangeFinished;
    public final MutableInteractionSource colors;
    public final int changed;
    /**
     * The range object is stored and forwarded without being read, so its bounds are applied only
     * inside Slider.
     */
    public final nt.e_2 valueRange;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        float f = this.value;
        kotlin.jvm.functions.Function1 function1 = this.onValueChange;
        float f2 = this.step;
        List list = this.markers;
        kotlin.jvm.functions.Function0 onValueChangeFinished = this.onValueChangeFinished;
        SeekBarStyle seekBarStyle = this.style;
        MutableInteractionSource colors = this.colors;
        boolean z = this.enabled;
        // Every argument is taken from the fields as stored at construction, so a replay shows the
        // values from the composition that created this object, not newer ones.
        com.obnomex.tornado.compose.atom.SliderKt.Slider(f, function1, this.modifier, f2, list, onValueChangeFinished, seekBarStyle, colors, this.valueRange, z, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public ComposeCardLambda(float value, kotlin.jvm.functions.Function1 onValueChange, Modifier modifier, float step, List list, kotlin.jvm.functions.Function0 onValueChangeFinished, SeekBarStyle seekBarStyle, MutableInteractionSource colors, nt.e_2 valueRange, boolean enabled, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.step = step;
        this.markers = list;
        this.onValueChangeFinished = onValueChangeFinished;
        this.style = seekBarStyle;
        this.colors = colors;
        this.valueRange = valueRange;
        this.enabled = enabled;
        this.changed = changed;
    }
}
