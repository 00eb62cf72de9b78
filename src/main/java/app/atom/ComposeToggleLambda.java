package app.atom;

/**
 * Replays indeterminateIndicatorWithShape; unlike the sibling lambdas it passes no $$default
 * value.
 */
public final class ComposeToggleLambda implements kotlin.jvm.functions.Function2 {
    public final g0.o_2 modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final long backgroundColor;
    public final n0.t0_2 shape;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        g0.o_2 composeModifier = this.modifier;
        long j = this.color;
        // color, backgroundColor and trackColor are all longs, so a reordered call still compiles.
        ProgressIndicators.indeterminateIndicatorWithShape(composeModifier, j, this.strokeWidth, this.backgroundColor, this.trackColor, this.shape, (T.n_2) obj, T.v_2.O(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public ComposeToggleLambda(g0.o_2 composeModifier, long j, float f, long j2, long j3, n0.t0_2 shape, int i) {
        this.modifier = composeModifier;
        this.color = j;
        this.strokeWidth = f;
        this.backgroundColor = j2;
        this.trackColor = j3;
        this.shape = shape;
        this.changed = i;
    }
}
