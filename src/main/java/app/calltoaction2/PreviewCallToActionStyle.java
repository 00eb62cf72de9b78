/*
 * Resolves the regular call-to-action style for the stored key when handle runs. It builds themed
 * button colors from accent, onAccent and neutral and passes them into a copy of the style. When
 * an icon style exists, it recolors the icon with the default Color and drops the icon's border
 * stroke. Finally it applies the shared radius-4 shape. As with the loading variant, each branch
 * opens and closes its own keyed group inside one outer group.
 */
package app.calltoaction2;

import app.handler.AbstractHandler;

import app.button.BasicButtonColors;
import app.button.ButtonDefaults;

import app.callaction.CallToActionIconStyle;
import app.callaction.ComposeKey;

import app.common.ColorUtils;
import app.common.CommonUtils;


import app.theme.CallToActionStyleSource;

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionShapes;
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import app.runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class PreviewCallToActionStyle extends AbstractHandler {
    /**
     * Key passed to CallToActionStyleSource.selectStyle, not to the fallback selector.
     */
    public final ComposeKey style;

    public PreviewCallToActionStyle(ComposeKey composeKey) {
        this.style = composeKey;
    }

    @Override
    public Object handle(Composer composer) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startReplaceGroup(-1113553134);
        ProvidableCompositionLocal local = Composables.PROVIDER;

        // Step 1 unwrap style from provided ComposeKey
        CallToActionStyle unwrappedStyle = (CallToActionStyle) ColorUtils.collect(
                CallToActionStyleSource.INSTANCE.selectStyle(style, composer2), composer2, 0, 1);

        // Step 2 generate button colors from the theme colors
        int index = ButtonDefaults.DEFAULT_INDEX;
        // Unlike the loading variant, the fifth color slot is always neutral, whatever the
        // useAccent flag says. The mask 204 is 0b11001100, matching the 0L arguments at positions
        // 2, 3, 6 and 7.
        BasicButtonColors themed = ButtonDefaults.colors(
                CommonUtils.colors(composer2).accent,
                CommonUtils.colors(composer2).onAccent,
                0L,
                0L,
                CommonUtils.colors(composer2).neutral,
                CommonUtils.colors(composer2).onAccent,
                0L,
                0L,
                composer2,
                0,
                204
        );

        // Step 3 recolor the icon style when there is one
        CallToActionIconStyle icon = unwrappedStyle.iconStyle;
        CallToActionIconStyle resolvedIcon;
        // An empty keyed group keeps this outcome recorded, and null flows into the final copy.
        if (icon == null) {
            composer2.startReplaceGroup(-1520845166);
            composer2.endReplaceGroup();
            resolvedIcon = null;
        } else {
            composer2.startReplaceGroup(505129807);

            Color.Companion.getClass();
            // The same default color fills the first, third and fifth color slots below.
            long primary = Color.DEFAULT_COLOR;

            // The mask 200 is 0b11001000, whose set bits 3, 6 and 7 line up with the 0L arguments.
            // A non-zero value, 24966, is passed where the other color calls pass 0.
            BasicButtonColors iconColors = ButtonDefaults.colors(
                    primary,
                    CommonUtils.colors(composer2).onAccent,
                    primary,
                    0L,
                    primary,
                    CommonUtils.colors(composer2).onAccent,
                    0L,
                    0L,
                    composer2,
                    24966,
                    200
            );

            // Passes null for the border stroke, so the recolored icon style carries no stroke
            // supplied here.
            resolvedIcon = CallToActionIconStyle.copy(icon, null, iconColors, null, 29);
            composer2.endReplaceGroup();
        }

        // Step 4 apply shape defaults and replace existing configuration
        CallToActionStyle resolvedStyle = CallToActionShapes.withShape(
                CallToActionStyle.copy(
                        unwrappedStyle,
                        themed,
                        0.0f,
                        null,
                        null,
                        null,
                        resolvedIcon,
                        0L,
                        null,
                        8126
                ),
                CallToActionStyleFactory.shape
        );

        // Ends the outer group once all branch groups have been closed.
        composer2.endReplaceGroup();
        return resolvedStyle;
    }
}
