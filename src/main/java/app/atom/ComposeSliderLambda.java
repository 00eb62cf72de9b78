package app.atom;

/**
 * Replays indicatorWithShape with the captured arguments, and changed with its low bit set.
 */
public final class ComposeSliderLambda implements kotlin.jvm.functions.Function2 {
    public final float strokeWidth;
    public final g0.o_2 modifier;
    public final long color;
    public final float diameter;
    public final long trackColor;
    public final long backgroundColor;
    public final n0.t0_2 shape;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        g0.o_2 composeModifier = this.modifier;
        long j = this.color;
        ProgressIndicators.indicatorWithShape(this.strokeWidth, composeModifier, j, this.diameter, this.backgroundColor, this.trackColor, this.shape, (T.n_2) obj, T.v_2.O(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * j2 becomes backgroundColor and j3 trackColor; all three colours are longs, so a swap
     * compiles silently.
     */
    public ComposeSliderLambda(float f, g0.o_2 composeModifier, long j, float f2, long j2, long j3, n0.t0_2 shape, int i) {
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
