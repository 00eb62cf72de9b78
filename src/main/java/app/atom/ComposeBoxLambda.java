package app.atom;

/**
 * Replays drawDeterminateSegment with the captured angles and colours; only the composer comes
 * from invoke, and changed gets its low bit set.
 */
public final class ComposeBoxLambda implements kotlin.jvm.functions.Function2 {
    public final float startAngle;
    public final g0.o_2 modifier;
    public final long color;
    public final float sweepAngle;
    public final long trackColor;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        g0.o_2 modifier = this.modifier;
        long color = this.color;
        ProgressIndicators.drawDeterminateSegment(this.startAngle, modifier, color, this.sweepAngle, this.trackColor, (T.n_2) obj, T.v_2.O(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public ComposeBoxLambda(float startAngle, g0.o_2 modifier, long color, float sweepAngle, long trackColor, int changed) {
        this.startAngle = startAngle;
        this.modifier = modifier;
        this.color = color;
        this.sweepAngle = sweepAngle;
        this.trackColor = trackColor;
        this.changed = changed;
    }
}
