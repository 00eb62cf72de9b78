/*
 * Captures the modifier and the two masks for one circularProgressIndicator call so Compose can
 * rerun it when its scope recomposes. invoke rejects a null Integer and sends the changed mask
 * with its lowest bit set, which forces the replay; the default mask is passed through unchanged.
 */
package app.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeTextLambda implements kotlin.jvm.functions.Function2 {
    public final int $$default;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Modifier modifier = this.modifier;
        ProgressIndicators.circularProgressIndicator(modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }

    public ComposeTextLambda(Modifier modifier, int changed, int $$default) {
        this.modifier = modifier;
        this.changed = changed;
        this.$$default = $$default;
    }
}
