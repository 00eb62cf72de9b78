/*
 * Zero-argument action: kind 0 calls the Function1 with threshold and returns Unit, while any
 * other kind returns a Boolean width check.
 */
package app.ui.sleeptimer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sizing.WidthMeasure;

public final class ThresholdAction implements Function0 {
    public final int kind;
    public final Object action;
    public final float threshold;

    /**
     * action must match kind: a Function1 for 0, a WidthMeasure otherwise.
     */
    public ThresholdAction(Object action, float threshold, int kind) {
        this.kind = kind;
        this.action = action;
        this.threshold = threshold;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((Function1) action).invoke(threshold);
                return Unit.INSTANCE;
            // E.g. threshold 0.5 gives a limit of 660, so a width of 700 yields false.
            default:
                // True while the measured width is below 1320 scaled by the threshold factor.
                return ((WidthMeasure) action).state.getWidth() < (1320 * threshold);
        }
    }
}
