/*
 * Captures the arguments of one ProgressIndicators.indicatorContainer call so Compose can run it
 * again when its scope recomposes. The content lambda is stored and handed on as is, so the
 * container decides when to draw it. invoke requires a non-null Integer, whose value it ignores,
 * and sends the stored changed mask with its lowest bit set, which forces the replay.
 */
package app.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ComposeIconLambda implements kotlin.jvm.functions.Function2 {
    public final float strokeWidth;
    public final kotlin.jvm.functions.Function2 content;
    public final long color;
    public final Modifier modifier;
    public final long trackColor;
    public final Shape shape;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        ProgressIndicators.indicatorContainer(this.strokeWidth, this.color, this.trackColor, this.shape, this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public ComposeIconLambda(float f, long j, long j2, Shape shape, Modifier composeModifier, kotlin.jvm.functions.Function2 function2, int i) {
        this.strokeWidth = f;
        this.color = j;
        this.trackColor = j2;
        this.shape = shape;
        this.modifier = composeModifier;
        this.content = function2;
        this.changed = i;
    }
}
