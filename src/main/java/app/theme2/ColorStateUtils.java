/*
 * Resolves theme colors inside Compose from the TornadoColors read through the localColors
 * composition local. resolveColor maps a color to a contrasting theme role, ignoring alpha.
 * Secondary-family colors become primary, and the primary, surface, background and other listed
 * roles become secondary. Transparent or unmatched colors fall back to the default local color.
 * resolveFallbackColor swaps primary and secondary only when the theme is inverted. Both methods
 * wrap their work in composer groups that must stay balanced.
 */
package app.theme2;

import app.atom.DefaultLocalHolder;
import app.ui.bigbutton.ServiceFactory;

import composition.Composables;
import composition.ComposeLocalProvider;
import composition.ComposerImpl;
import composition.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

/**
 * Color State Utilities — theme color resolution helpers.
 */
public abstract class ColorStateUtils {
    public static final CompositionLocal localColors = new CompositionLocal(new ServiceFactory(24));

    public static final long resolveColor(long colorState, Composer composer) {
        ComposeLocalProvider provider = Composables.provider;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group is closed by the endGroup just before the return; an early return added in
        // between would leave the composer unbalanced.
        composerImpl.startGroup(712370074);
        TornadoColors tornadoColors = (TornadoColors) composerImpl.consume(localColors);
        long resolved;
        // Transparent input is handled before the alpha reset, so it never matches a theme role.
        if (Color.equalsColor(colorState, Color.TRANSPARENT)) {
            resolved = Color.UNSPECIFIED;
        } else {
            // Alpha is forced to 1.0 so a translucent theme color still matches; for example,
            // primary at half alpha becomes full primary and resolves to secondary.
            long color = Color.copy(colorState, 1.0f);
            // Secondary roles are checked first, so a color that equals both a secondary role and
            // a primary-family role resolves to primary.
            if (Color.equalsColor(color, tornadoColors.secondary) || Color.equalsColor(color, tornadoColors.secondaryVariant) || Color.equalsColor(color, tornadoColors.secondaryAccent)) {
                resolved = tornadoColors.primary;
            } else if (Color.equalsColor(color, tornadoColors.primary) || Color.equalsColor(color, tornadoColors.primaryVariant) || Color.equalsColor(color, tornadoColors.primaryAccent) || Color.equalsColor(color, tornadoColors.surface) || Color.equalsColor(color, tornadoColors.surfaceVariant) || Color.equalsColor(color, tornadoColors.background) || Color.equalsColor(color, tornadoColors.backgroundVariant) || Color.equalsColor(color, tornadoColors.highlight) || Color.equalsColor(color, tornadoColors.outline) || Color.equalsColor(color, tornadoColors.border) || Color.equalsColor(color, tornadoColors.overlay) || Color.equalsColor(color, tornadoColors.tint)) {
                resolved = tornadoColors.secondary;
            } else {
                resolved = Color.UNSPECIFIED;
            }
        }
        // 결정되지 않은 색상이면 기본 로컬 색상을 사용한다.
        if (resolved == 16L) {
            resolved = ((Color) composerImpl.consume(DefaultLocalHolder.defaultLocalProvider)).value;
        }
        composerImpl.endGroup(false);
        return resolved;
    }

    public static final long resolveFallbackColor(long color, Composer composer) {
        ComposeLocalProvider provider = Composables.provider;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(452364107);
        CompositionLocal compositionLocal = localColors;
        // When the theme is not inverted, the color is returned unchanged. Each branch opens and
        // closes its own group, even an empty one, so the composer can tell which branch ran
        // across recompositions.
        if (!((TornadoColors) composerImpl.consume(compositionLocal)).inverted) {
            composerImpl.startGroup(452365250);
            composerImpl.endGroup(false);
        } else if (Color.equalsColor(color, ((TornadoColors) composerImpl.consume(compositionLocal)).primary)) {
            composerImpl.startGroup(452367238);
            color = ((TornadoColors) composerImpl.consume(compositionLocal)).secondary;
            composerImpl.endGroup(false);
        } else if (Color.equalsColor(color, ((TornadoColors) composerImpl.consume(compositionLocal)).secondary)) {
            composerImpl.startGroup(452369381);
            color = ((TornadoColors) composerImpl.consume(compositionLocal)).primary;
            composerImpl.endGroup(false);
        } else {
            composerImpl.startGroup(452370146);
            composerImpl.endGroup(false);
        }
        composerImpl.endGroup(false);
        return color;
    }
}
