package gender.selector;

import kotlin.Unit;

import T.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls renderGenderSelector again with the four arguments it captured.
 */
public final class GenderSelectorLambda implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final g0.o_2 modifier;
    public final float size;

    /**
     * The changed argument is accepted but not stored; invoke computes its own flag value.
     */
    public GenderSelectorLambda(boolean enabled, g0.o_2 modifier, float size, Function0 content, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        int changed = v_2.O(1);
        GenderSelectorKt.renderGenderSelector(this.enabled, this.modifier, this.size, this.content, (T.n_2) composer, changed);
        return Unit.INSTANCE;
    }
}
