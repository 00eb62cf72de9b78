package gender.selector;

import Ss.M_2;


import gt.a_2;
import gt.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart callback that calls renderGenderSelector again with the four arguments it captured.
 */
public final class GenderSelectorLambda implements n_2 {
    public final boolean enabled;
    public final a_2 content;
    public final Modifier modifier;
    public final float size;

    /**
     * The changed argument is accepted but not stored; invoke computes its own flag value.
     */
    public GenderSelectorLambda(boolean enabled, Modifier modifier, float size, a_2 content, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GenderSelectorKt.renderGenderSelector(this.enabled, this.modifier, this.size, this.content, (Composer) composer, changed);
        return M_2.a;
    }
}
