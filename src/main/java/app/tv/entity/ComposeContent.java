package app.tv.entity;

import kotlin.Unit;

import T.q0_2;

import app.common.ColorUtils;
import app.compose.helpers.ComposeHelpers;
import app.snackbar.SnackbarState;

/**
 * Variant 0 wraps variant 1 inside applyColors, and variant 1 shows the snackbar host for the same
 * state. Both variants check for skipping first.
 */
public final class ComposeContent implements kotlin.jvm.functions.Function2
{
    public final int variant;
    public final SnackbarState state;
    
    public ComposeContent(final SnackbarState state, final int variant) {
        this.variant = variant;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        boolean skippable = false;
        final Unit unit = Unit.INSTANCE;
        final SnackbarState state = this.state;
        switch (variant) {
            case 0: {
                final T.n_2 composer = (T.n_2)o;
                // Example: flags 2 give 2 & 3 = 2, so the body may be skipped; flags 1 give 1, so
                // it always renders.
                if ((((Integer)o2).intValue() & 0x3) == 0x2) {
                    skippable = true;
                }
                if (skippable && ((T.o_2)composer).D()) {
                    ((T.o_2)composer).T();
                    break;
                }
                final q0_2 composerTrace = T.q_2.a;
                // Passes a variant-1 instance, so the snackbar host is drawn inside the applied
                // colors.
                ColorUtils.applyColors(null, null, b0.c_2.d(-1721566025, new ComposeContent(state, 1), composer), composer, 384, 3);
                break;
            }
            default: {
                final T.n_2 composer2 = (T.n_2)o;
                if ((((Integer)o2).intValue() & 0x3) == 0x2) {
                    skippable = true;
                }
                if (skippable && ((T.o_2)composer2).D()) {
                    ((T.o_2)composer2).T();
                    break;
                }
                final q0_2 composerTrace = T.q_2.a;
                // Every variant other than 0 lands here.
                ComposeHelpers.snackbarHost(state, null, composer2, 0);
                break;
            }
        }
        return unit;
    }
}
