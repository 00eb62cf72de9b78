/*
 * Builds a BasicButtonColors in which every color the caller leaves to its default comes from
 * theme colors read through the composer or from colors resolved before it. The order is fixed:
 * background, then content from background, then the two disabled colors from those, then focused
 * and selected colors copied from them, so a default never reads a value that is still unresolved.
 */
package app.button;

import E.o0_2;



import app.theme2.TornadoColors;
import app.theme2.ColorStateUtils;

import app.ui.compose.ComposeTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

public abstract class ButtonDefaults {
    public static final int DEFAULT_INDEX = 0;

    static {
        float KeylineSpacing24dp = ((float) (int) (24));
        Dp.Companion rowInsetsContainer = Dp.Companion;
        float KeylineSpacing12dp = ((float) (int) (12));
        o0_2 rowStartColumnInsets = androidx.compose.foundation.layout.a_2.d(KeylineSpacing24dp, KeylineSpacing12dp, KeylineSpacing24dp, KeylineSpacing12dp);
        float KeylineSpacing16dp = ((float) (int) (16));
        o0_2 rowStartRowInsets = androidx.compose.foundation.layout.a_2.d(KeylineSpacing16dp, KeylineSpacing12dp, KeylineSpacing24dp, KeylineSpacing12dp);
        o0_2 colorRowInsets = androidx.compose.foundation.layout.a_2.d(KeylineSpacing12dp, rowStartColumnInsets.b, KeylineSpacing12dp, rowStartColumnInsets.d);
    }

    // Each set bit of mask replaces the matching color parameter with its default.
    public static BasicButtonColors colors(long backgroundColor, long contentColor, long disabledBackgroundColor, long disabledContentColor, long focusedBackgroundColor, long focusedContentColor, long selectedBackgroundColor, long selectedContentColor, Composer composer, int changed, int mask) {
        long resolvedBackground;
        long resolvedContent;
        long resolvedDisabledBackground;
        long resolvedDisabledContent;
        Composer bgContent = composer;
        // The default background is the primary color of the TornadoColors currently provided
        // through ColorStateUtils.localColors.
        if ((mask & 1) != 0) {
            boolean composableLambda = ComposerKt.isTraceInProgress();
            ProvidableCompositionLocal themeLocal = ColorStateUtils.localColors;
            resolvedBackground = ((TornadoColors) ((ComposerImpl) bgContent).consume(themeLocal)).primary;
        } else {
            resolvedBackground = backgroundColor;
        }
        if ((mask & 2) != 0) {
            // Uses the background resolved above, so with bit 1 clear and bit 2 set the content
            // default is derived from the caller's backgroundColor.
            resolvedContent = ColorStateUtils.resolveColor(resolvedBackground, composer);
        } else {
            resolvedContent = contentColor;
        }
        if ((mask & 4) != 0) {
            // Passes the resolved background and 0.12 to Color.b, then combines that result with
            // the theme's tertiary color in the next step.
            long baseColor = Color.b(resolvedBackground, (float) 0.12);
            boolean composableLambda2 = ComposerKt.isTraceInProgress();
            ProvidableCompositionLocal previousValue = ColorStateUtils.localColors;
            resolvedDisabledBackground = n0.o0_2.k(baseColor, ((TornadoColors) ((ComposerImpl) bgContent).consume(previousValue)).tertiary);
        } else {
            resolvedDisabledBackground = disabledBackgroundColor;
        }
        if ((mask & 8) != 0) {
            ComposeTokens.resolve(6, composer);
            // Derived from resolvedContent, not from the contentColor parameter directly, so an
            // explicit content color also shapes this disabled default.
            resolvedDisabledContent = Color.b(resolvedContent, (float) 0.38);
        } else {
            resolvedDisabledContent = disabledContentColor;
        }
        // Bits 0x10 to 0x80 copy resolved values instead of computing new ones; for example mask
        // 0x11 makes the focused background equal the theme primary, while mask 0x10 alone makes
        // it equal the backgroundColor argument.
        long resolvedFocusedBackground = (mask & 0x10) != 0 ? resolvedBackground : focusedBackgroundColor;
        long resolvedFocusedContent = (mask & 0x20) != 0 ? resolvedContent : focusedContentColor;
        long resolvedSelectedBackground = (mask & 0x40) != 0 ? resolvedBackground : selectedBackgroundColor;
        long resolvedSelectedContent = (mask & 0x80) != 0 ? resolvedContent : selectedContentColor;
        boolean paletteLocal = ComposerKt.isTraceInProgress();
        return new BasicButtonColors(resolvedBackground, null, resolvedContent, resolvedDisabledBackground, resolvedDisabledContent, resolvedFocusedBackground, resolvedFocusedContent, resolvedSelectedBackground, resolvedSelectedContent, 2, null);
    }
}
