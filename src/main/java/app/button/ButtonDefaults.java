package app.button;

import E.o0_2;

import T.n_2;
import T.o_2;
import T.q0_2;
import T.q_2;
import T.r1_2;

import app.graphics2.D_2;

import app.theme2.TornadoColors;
import app.theme2.ColorStateUtils;

import app.ui.compose.ComposeTokens;

public abstract class ButtonDefaults {
    public static final int DEFAULT_INDEX = 0;

    static {
        float KeylineSpacing24dp = ((float) (int) (24));
        a1.f_2 rowInsetsContainer = a1.g_2.b;
        float KeylineSpacing12dp = ((float) (int) (12));
        o0_2 rowStartColumnInsets = androidx.compose.foundation.layout.a_2.d(KeylineSpacing24dp, KeylineSpacing12dp, KeylineSpacing24dp, KeylineSpacing12dp);
        float KeylineSpacing16dp = ((float) (int) (16));
        o0_2 rowStartRowInsets = androidx.compose.foundation.layout.a_2.d(KeylineSpacing16dp, KeylineSpacing12dp, KeylineSpacing24dp, KeylineSpacing12dp);
        o0_2 colorRowInsets = androidx.compose.foundation.layout.a_2.d(KeylineSpacing12dp, rowStartColumnInsets.b, KeylineSpacing12dp, rowStartColumnInsets.d);
    }

    // Each set bit of mask replaces the matching color parameter with its default.
    public static BasicButtonColors colors(long backgroundColor, long contentColor, long disabledBackgroundColor, long disabledContentColor, long focusedBackgroundColor, long focusedContentColor, long selectedBackgroundColor, long selectedContentColor, n_2 composer, int changed, int mask) {
        long resolvedBackground;
        long resolvedContent;
        long resolvedDisabledBackground;
        long resolvedDisabledContent;
        n_2 bgContent = composer;
        // Bit 1 takes the theme primary from the composition local; every later default derives
        // from resolvedBackground, so it has to be resolved first.
        if ((mask & 1) != 0) {
            q0_2 composableLambda = q_2.a;
            r1_2 themeLocal = ColorStateUtils.localColors;
            resolvedBackground = ((TornadoColors) ((o_2) bgContent).k(themeLocal)).primary;
        } else {
            resolvedBackground = backgroundColor;
        }
        // Bit 2 derives content from the resolved background, so even a caller-supplied background
        // gets a matching content color.
        if ((mask & 2) != 0) {
            resolvedContent = ColorStateUtils.resolveColor(resolvedBackground, composer);
        } else {
            resolvedContent = contentColor;
        }
        // Bit 4 combines the resolved background at factor 0.12 with the theme's tertiary color.
        if ((mask & 4) != 0) {
            long baseColor = D_2.b(resolvedBackground, (float) 0.12);
            q0_2 composableLambda2 = q_2.a;
            r1_2 previousValue = ColorStateUtils.localColors;
            resolvedDisabledBackground = n0.o0_2.k(baseColor, ((TornadoColors) ((o_2) bgContent).k(previousValue)).tertiary);
        } else {
            resolvedDisabledBackground = disabledBackgroundColor;
        }
        // Bit 8 derives from the resolved content at factor 0.38.
        if ((mask & 8) != 0) {
            ComposeTokens.resolve(6, composer);
            resolvedDisabledContent = D_2.b(resolvedContent, (float) 0.38);
        } else {
            resolvedDisabledContent = disabledContentColor;
        }
        // Bits 0x10 to 0x80 copy the already resolved colors, so mask 0x11 makes background and
        // focused background both the theme primary.
        long resolvedFocusedBackground = (mask & 0x10) != 0 ? resolvedBackground : focusedBackgroundColor;
        long resolvedFocusedContent = (mask & 0x20) != 0 ? resolvedContent : focusedContentColor;
        long resolvedSelectedBackground = (mask & 0x40) != 0 ? resolvedBackground : selectedBackgroundColor;
        long resolvedSelectedContent = (mask & 0x80) != 0 ? resolvedContent : selectedContentColor;
        q0_2 paletteLocal = q_2.a;
        return new BasicButtonColors(resolvedBackground, null, resolvedContent, resolvedDisabledBackground, resolvedDisabledContent, resolvedFocusedBackground, resolvedFocusedContent, resolvedSelectedBackground, resolvedSelectedContent, 2, null);
    }
}
