/*
 * Works as a two-argument compose function over a Composer and an Integer of change flags, always
 * returning Unit. Variant 0 wraps a new instance with variant 1 for the same fragment in a
 * remembered composable lambda and hands it to ColorUtils.applyColors. Any other variant,
 * including that inner one, passes the composer and flags to ZalraTiaFragment.renderContent.
 */
package app.tv.entity;

import kotlin.Unit;


import app.common.ColorUtils;

import com.obnomex.feature.catalog.presentation.tv.ZalraTiaFragment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LayoutFragmentContent implements kotlin.jvm.functions.Function2
{
    public final int variant;
    public final ZalraTiaFragment fragment;
    
    public LayoutFragmentContent(final ZalraTiaFragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Unit unit = Unit.INSTANCE;
        final ZalraTiaFragment fragment = this.fragment;
        switch (variant) {
            default: {
                // This branch runs no skip check of its own, and the flags go to renderContent
                // unchanged.
                ZalraTiaFragment.renderContent(fragment, (Composer)o, (Integer)o2);
                break;
            }
            case 0: {
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                // Starts true and is cleared unless the low two bits are 2 and the composer is
                // skipping, so flags 2 while skipping keep it and flags 3 clear it.
                boolean skip = true;
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((intValue & 0x3) != 0x2 || !((ComposerImpl)composer).getSkipping()) {
                    skip = false;
                }
                if (skip) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    break;
                }
                final ZalraTiaFragment.Companion companion = ZalraTiaFragment.Companion;
                boolean composerTrace = ComposerKt.isTraceInProgress();
                // The same fragment goes into the inner instance, so its default branch renders
                // this fragment.
                ColorUtils.applyColors(null, null, ComposableLambdaKt.rememberComposableLambda(1782872341, true, new LayoutFragmentContent(fragment, 1), composer, 54), composer, 384, 3);
                break;
            }
        }
        return unit;
    }
}
