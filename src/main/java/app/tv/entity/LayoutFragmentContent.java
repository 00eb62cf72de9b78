package app.tv.entity;

import kotlin.Unit;

import T.q0_2;

import app.common.ColorUtils;

import com.obnomex.feature.catalog.presentation.tv.ZalraTiaFragment;

/**
 * Variant 0 wraps variant 1 inside applyColors, and variant 1 renders the fragment content. Any
 * variant other than 0 takes the default branch.
 */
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
                // The raw arguments go straight to renderContent; this branch makes no skip check
                // of its own.
                ZalraTiaFragment.renderContent(fragment, (T.n_2)o, (Integer)o2);
                break;
            }
            case 0: {
                final T.n_2 composer = (T.n_2)o;
                final int intValue = (Integer)o2;
                // Example: flags 6 give 6 & 3 = 2, so the body may be skipped; flags 7 give 3, so
                // it always renders.
                boolean skip = true;
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((intValue & 0x3) != 0x2 || !((T.o_2)composer).D()) {
                    skip = false;
                }
                if (skip) {
                    ((T.o_2)composer).T();
                    break;
                }
                final ZalraTiaFragment.Companion companion = ZalraTiaFragment.Companion;
                final q0_2 composerTrace = T.q_2.a;
                // A new variant-1 instance is passed in, so the nested call reaches the default
                // branch and renders the content.
                ColorUtils.applyColors(null, null, b0.c_2.d(1782872341, new LayoutFragmentContent(fragment, 1), composer), composer, 384, 3);
                break;
            }
        }
        return unit;
    }
}
