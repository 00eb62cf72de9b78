package app.atom;

/**
 * Replays circularProgressIndicator with the modifier, changed with its low bit set, and
 * $$default.
 */
public final class ComposeTextLambda implements kotlin.jvm.functions.Function2 {
    public final int $$default;
    public final g0.o_2 modifier;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        g0.o_2 modifier = this.modifier;
        ProgressIndicators.circularProgressIndicator(modifier, (T.n_2) obj, T.v_2.O(this.changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }

    public ComposeTextLambda(g0.o_2 modifier, int changed, int $$default) {
        this.modifier = modifier;
        this.changed = changed;
        this.$$default = $$default;
    }
}
