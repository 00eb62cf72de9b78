/*
 * Captures the arguments of one progress-indicator call so Compose can rerun it when its scope
 * recomposes. The index field, fixed by which constructor ran, chooses between the determinate and
 * the indeterminate indicator. Both branches check that the Integer argument is not null and
 * forward the same stored values: stroke width, count, color, track color, modifier, the changed
 * mask with its lowest bit set, and the default mask.
 */
package app.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeRowLambda implements kotlin.jvm.functions.Function2 {
    public final float strokeWidth;
    public final int $$default;
    /**
     * Set to 0 by the float-first constructor and to 1 by the modifier-first one; any value other
     * than 0 takes the indeterminate branch.
     */
    public final int index;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int count;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.index) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Modifier composeModifier = this.modifier;
                long j = this.color;
                int i2 = this.count;
                // In this call the changed and default masks come before the colors, and the
                // Composer comes before the modifier.
                ProgressIndicators.determinateIndicator(this.strokeWidth, i2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.$$default, j, this.trackColor, composer, composeModifier);
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Modifier composeModifier2 = this.modifier;
                long j2 = this.color;
                int i3 = this.count;
                ProgressIndicators.indeterminateIndicator(this.strokeWidth, i3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.$$default, j2, this.trackColor, composer, composeModifier2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Choosing this overload (stroke width first) makes the lambda replay the determinate
     * indicator.
     */
    public ComposeRowLambda(float f, Modifier composeModifier, long j, long j2, int i, int i2, int i3) {
        this.index = 0;
        this.strokeWidth = f;
        this.modifier = composeModifier;
        this.color = j;
        this.trackColor = j2;
        this.count = i;
        this.changed = i2;
        this.$$default = i3;
    }

    /**
     * Choosing this overload (modifier first) makes the lambda replay the indeterminate indicator;
     * the two overloads differ only in parameter order.
     */
    public ComposeRowLambda(Modifier composeModifier, long j, float f, long j2, int i, int i2, int i3) {
        this.index = 1;
        this.modifier = composeModifier;
        this.color = j;
        this.strokeWidth = f;
        this.trackColor = j2;
        this.count = i;
        this.changed = i2;
        this.$$default = i3;
    }
}
