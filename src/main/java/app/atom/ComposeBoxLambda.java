/*
 * Captures the arguments of one ProgressIndicators.drawDeterminateSegment call so Compose can run
 * it again when its scope recomposes. invoke requires a non-null Integer, whose value it ignores,
 * and passes the start angle, modifier, color, sweep angle and track color unchanged. The changed
 * mask gets its lowest bit set to force the redraw. This call takes no default mask.
 */
package app.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeBoxLambda implements kotlin.jvm.functions.Function2 {
    public final float startAngle;
    public final Modifier modifier;
    public final long color;
    public final float sweepAngle;
    public final long trackColor;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Modifier modifier = this.modifier;
        long color = this.color;
        ProgressIndicators.drawDeterminateSegment(this.startAngle, modifier, color, this.sweepAngle, this.trackColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public ComposeBoxLambda(float startAngle, Modifier modifier, long color, float sweepAngle, long trackColor, int changed) {
        this.startAngle = startAngle;
        this.modifier = modifier;
        this.color = color;
        this.sweepAngle = sweepAngle;
        this.trackColor = trackColor;
        this.changed = changed;
    }
}
