/*
 * Restart callback that keeps the arguments of one renderGenderSelector call and, when invoked
 * with a composer, renders the selector again with them.
 */
package gender.selector;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class GenderSelectorLambda implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final Modifier modifier;
    public final float size;

    public GenderSelectorLambda(boolean enabled, Modifier modifier, float size, Function0 content, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // Flags come from updateChangedFlags(1) instead of the constructor's changed value. If bit
        // 0 is set in them, the test (dirty & 1171) == 1170 in renderGenderSelector fails, so the
        // body runs rather than skipping.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GenderSelectorKt.renderGenderSelector(this.enabled, this.modifier, this.size, this.content, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
