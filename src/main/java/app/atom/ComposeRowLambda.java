package app.atom;

/**
 * One class serves two indicators: the chosen constructor sets index to 0 for determinateIndicator
 * or 1 for indeterminateIndicator.
 */
public final class ComposeRowLambda implements kotlin.jvm.functions.Function2 {
    public final float strokeWidth;
    public final int $$default;
    public final int index;
    public final g0.o_2 modifier;
    public final long color;
    public final long trackColor;
    public final int count;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.n_2 composer;
        switch (this.index) {
            case 0:
                composer = (T.n_2) obj;
                ((Integer) obj2).getClass();
                g0.o_2 composeModifier = this.modifier;
                long j = this.color;
                int i2 = this.count;
                // The call order differs from the constructor's: strokeWidth, count, changed with
                // its low bit set, $$default, colours, then composer and modifier.
                ProgressIndicators.determinateIndicator(this.strokeWidth, i2, T.v_2.O(this.changed | 1), this.$$default, j, this.trackColor, composer, composeModifier);
                break;
            // Any index other than 0 lands here.
            default:
                composer = (T.n_2) obj;
                ((Integer) obj2).getClass();
                g0.o_2 composeModifier2 = this.modifier;
                long j2 = this.color;
                int i3 = this.count;
                ProgressIndicators.indeterminateIndicator(this.strokeWidth, i3, T.v_2.O(this.changed | 1), this.$$default, j2, this.trackColor, composer, composeModifier2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * This float-first signature selects index 0; the modifier-first one below selects index 1.
     */
    public ComposeRowLambda(float f, g0.o_2 composeModifier, long j, long j2, int i, int i2, int i3) {
        this.index = 0;
        this.strokeWidth = f;
        this.modifier = composeModifier;
        this.color = j;
        this.trackColor = j2;
        this.count = i;
        this.changed = i2;
        this.$$default = i3;
    }

    public ComposeRowLambda(g0.o_2 composeModifier, long j, float f, long j2, int i, int i2, int i3) {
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
