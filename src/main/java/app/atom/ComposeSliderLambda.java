/*
 * Captures the arguments of one ProgressIndicators.indicatorWithShape call so Compose can rerun it
 * when its scope recomposes. invoke requires a non-null Integer, whose value it ignores, and
 * forwards the stroke width, modifier, color, diameter, background color, track color and shape.
 * The stored changed mask is sent with its lowest bit set, which forces the redraw.
 */
package app.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ComposeSliderLambda implements kotlin.jvm.functions.Function2 {
    public final float strokeWidth;
    public final Modifier modifier;
    public final long color;
    public final float diameter;
    public final long trackColor;
    public final long backgroundColor;
    public final Shape shape;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Modifier composeModifier = this.modifier;
        long j = this.color;
        // The background color is passed before the track color, the same order the constructor
        // takes them in; both are longs, so swapping them would still compile.
        ProgressIndicators.indicatorWithShape(this.strokeWidth, composeModifier, j, this.diameter, this.backgroundColor, this.trackColor, this.shape, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public ComposeSliderLambda(float f, Modifier composeModifier, long j, float f2, long j2, long j3, Shape shape, int i) {
        this.strokeWidth = f;
        this.modifier = composeModifier;
        this.color = j;
        this.diameter = f2;
        this.backgroundColor = j2;
        this.trackColor = j3;
        this.shape = shape;
        this.changed = i;
    }
}
