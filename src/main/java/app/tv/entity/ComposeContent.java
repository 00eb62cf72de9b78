/*
 * Works as a two-argument compose function that takes a Composer and an Integer of change flags
 * and always returns Unit. Variant 0 wraps a new instance of this class with variant 1 in a
 * remembered composable lambda and passes it to ColorUtils.applyColors. Any other variant draws
 * the snackbar host for the stored SnackbarState. Both branches skip their body when the flags'
 * low two bits equal 2 and the composer reports skipping.
 */
package app.tv.entity;

import kotlin.Unit;


import app.common.ColorUtils;
import app.compose.helpers.ComposeHelpers;
import app.snackbar.SnackbarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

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
                final Composer composer = (Composer)o;
                // Example: flags 6 give 6 & 3 = 2, so the body may be skipped, while flags 1 give
                // 1, so it always runs.
                if ((((Integer)o2).intValue() & 0x3) == 0x2) {
                    skippable = true;
                }
                if (skippable && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    break;
                }
                boolean composerTrace = ComposerKt.isTraceInProgress();
                // The inner lambda keeps the same state, so its variant-1 branch renders this
                // snackbar state inside the colors.
                ColorUtils.applyColors(null, null, ComposableLambdaKt.rememberComposableLambda(-1721566025, true, new ComposeContent(state, 1), composer, 54), composer, 384, 3);
                break;
            }
            default: {
                final Composer composer2 = (Composer)o;
                if ((((Integer)o2).intValue() & 0x3) == 0x2) {
                    skippable = true;
                }
                if (skippable && ((ComposerImpl)composer2).getSkipping()) {
                    ((ComposerImpl)composer2).skipToGroupEnd();
                    break;
                }
                boolean composerTrace = ComposerKt.isTraceInProgress();
                // The composer must be a ComposerImpl for the skip check above, or the cast
                // throws.
                ComposeHelpers.snackbarHost(state, null, composer2, 0);
                break;
            }
        }
        return unit;
    }
}
