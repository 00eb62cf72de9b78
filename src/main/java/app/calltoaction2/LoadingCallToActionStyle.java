/*
 * Resolves the fallback call-to-action style for the stored key when handle runs. It recolors the
 * icon style with theme accent colors, replaces only the icon's border color, and then applies the
 * shared radius-4 shape. Each branch opens and closes its own keyed replace group, so whichever
 * path is taken leaves a distinct, balanced group. The outer group opened at the start of handle
 * is closed just before the return.
 */
package app.calltoaction2;

import app.handler.AbstractHandler;

import app.button.BasicButtonBorderStroke;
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

public final class LoadingCallToActionStyle extends AbstractHandler {
    /**
     * Key read in handle to select the fallback style from CallToActionStyleSource.
     */
    public final ComposeKey style;

    public LoadingCallToActionStyle(ComposeKey composeKey) {
        super();
        this.style = composeKey;
    }

    @Override
    public Object handle(Composer composer) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startReplaceGroup(1760734816);
        ProvidableCompositionLocal local = Composables.PROVIDER;

        // step 1 resolve fallback style
        CallToActionStyle resolved = (CallToActionStyle) ColorUtils.collect(
                CallToActionStyleSource.INSTANCE.selectFallbackStyle(style, composer2), composer2, 0, 1);

        // step 2 recolor the icon style and its border stroke when there is one
        CallToActionIconStyle icon = resolved.iconStyle;
        CallToActionIconStyle resolvedIcon;
        // When there is no icon style, an empty keyed group is still started and ended so this
        // outcome is recorded the same way as the other branch, and null flows into the final
        // copy.
        if (icon == null) {
            composer2.startReplaceGroup(1082669283);
            composer2.endReplaceGroup();
            resolvedIcon = null;
        } else {
            composer2.startReplaceGroup(-1627643170);
            int i = ButtonDefaults.DEFAULT_INDEX;
            long contentColor = CommonUtils.colors(composer2).onAccent;
            long containerColor = CommonUtils.colors(composer2).accent;
            long alternateColor;
            // The alternate color is accent when the theme's useAccent flag is set and neutral
            // otherwise, and each choice is read inside its own group.
            if (CommonUtils.colors(composer2).useAccent) {
                composer2.startReplaceGroup(1082956716);
                alternateColor = CommonUtils.colors(composer2).accent;
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1083055978);
                alternateColor = CommonUtils.colors(composer2).neutral;
                composer2.endReplaceGroup();
            }
            // Content slot gets onAccent and container slot gets accent. The mask 204 is
            // 0b11001100, whose set bits 2, 3, 6 and 7 line up with the four 0L arguments.
            BasicButtonColors existingColors = ButtonDefaults.colors(
                    contentColor,
                    containerColor,
                    0L,
                    0L,
                    alternateColor,
                    CommonUtils.colors(composer2).onAccent,
                    0L,
                    0L,
                    composer2,
                    0,
                    204
            );

            BasicButtonBorderStroke strokeSource = icon.borderStroke;
            BasicButtonBorderStroke resolvedStroke;
            // A border stroke exists only when the icon style has one, and only its color is
            // swapped, using the same accent-or-neutral rule as the alternate color.
            if (strokeSource != null) {
                composer2.startReplaceGroup(-1627621652);
                long borderColor;
                if (CommonUtils.colors(composer2).useAccent) {
                    composer2.startReplaceGroup(1083410060);
                    borderColor = CommonUtils.colors(composer2).accent;
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(1083509322);
                    borderColor = CommonUtils.colors(composer2).neutral;
                    composer2.endReplaceGroup();
                }
                resolvedStroke = BasicButtonBorderStroke.copy(strokeSource, 0f, 0L, borderColor, 0f, 0L, 223);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1083336341);
                composer2.endReplaceGroup();
                resolvedStroke = null;
            }

            // Builds the icon style from the new button colors and the recolored or null stroke.
            resolvedIcon = CallToActionIconStyle.copy(icon, null, existingColors, resolvedStroke, 25);
            composer2.endReplaceGroup();
        }

        // step 3 attach shape and assemble the result
        CallToActionStyle styleOut = CallToActionShapes.withShape(
                CallToActionStyle.copy(
                        resolved,
                        null,
                        0f,
                        null,
                        null,
                        null,
                        resolvedIcon,
                        0L,
                        null,
                        8127
                ),
                CallToActionStyleFactory.shape
        );
        // Closes the group opened at the start of handle, after every inner group has already been
        // closed.
        composer2.endReplaceGroup();
        return styleOut;
    }
}
