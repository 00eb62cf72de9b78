package app.theme2;

import app.atom.DefaultLocalHolder;
import app.graphics2.Color3;
import app.ui.bigbutton.ServiceFactory;

import composition.Composables;
import composition.ComposeLocalProvider;
import composition.ComposerImpl;
import composition.CompositionLocal;
import androidx.compose.runtime.Composer;

/**
 * Color State Utilities — theme color resolution helpers.
 */
public abstract class ColorStateUtils {
    /**
     * Holds the TornadoColors that both resolvers read from the composition.
     */
    public static final CompositionLocal localColors = new CompositionLocal(new ServiceFactory(24));

    /**
     * Maps a color to a contrasting theme color: the secondary family maps to primary, and the
     * primary, surface, background and other listed colors map to secondary. Transparent or
     * unmatched colors fall through to the default local color.
     */
    public static final long resolveColor(long colorState, Composer composer) {
        ComposeLocalProvider provider = Composables.provider;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every path must reach the matching endGroup, and the group keys must stay constant
        // across recompositions.
        composerImpl.startGroup(712370074);
        TornadoColors tornadoColors = (TornadoColors) composerImpl.consume(localColors);
        long resolved;
        // Transparent is checked before alpha is forced to 1; after the copy it would be opaque
        // and could match a theme color.
        if (Color3.equalsColor(colorState, Color3.TRANSPARENT)) {
            resolved = Color3.UNSPECIFIED;
        } else {
            // Alpha is forced to 1 before matching, so a translucent theme color still matches its
            // opaque entry.
            long color = Color3.copy(colorState, 1.0f);
            // Secondary colors are tested first, so a color equal to both a secondary and a
            // primary-family entry maps to primary.
            if (Color3.equalsColor(color, tornadoColors.secondary) || Color3.equalsColor(color, tornadoColors.secondaryVariant) || Color3.equalsColor(color, tornadoColors.secondaryAccent)) {
                resolved = tornadoColors.primary;
            } else if (Color3.equalsColor(color, tornadoColors.primary) || Color3.equalsColor(color, tornadoColors.primaryVariant) || Color3.equalsColor(color, tornadoColors.primaryAccent) || Color3.equalsColor(color, tornadoColors.surface) || Color3.equalsColor(color, tornadoColors.surfaceVariant) || Color3.equalsColor(color, tornadoColors.background) || Color3.equalsColor(color, tornadoColors.backgroundVariant) || Color3.equalsColor(color, tornadoColors.highlight) || Color3.equalsColor(color, tornadoColors.outline) || Color3.equalsColor(color, tornadoColors.border) || Color3.equalsColor(color, tornadoColors.overlay) || Color3.equalsColor(color, tornadoColors.tint)) {
                resolved = tornadoColors.secondary;
            } else {
                resolved = Color3.UNSPECIFIED;
            }
        }
        // 결정되지 않은 색상이면 기본 로컬 색상을 사용한다.
        if (resolved == 16L) {
            // The fallback is read inside the same group as the theme lookup.
            resolved = ((Color3) composerImpl.consume(DefaultLocalHolder.defaultLocalProvider)).value;
        }
        composerImpl.endGroup(false);
        return resolved;
    }

    public static final long resolveFallbackColor(long color, Composer composer) {
        ComposeLocalProvider provider = Composables.provider;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(452364107);
        CompositionLocal compositionLocal = localColors;
        // Swaps primary and secondary only when the theme is inverted; every other color is
        // returned unchanged.
        if (!((TornadoColors) composerImpl.consume(compositionLocal)).inverted) {
            // Each branch opens its own keyed group, even an empty one, so the composer sees a
            // distinct group per branch.
            composerImpl.startGroup(452365250);
            composerImpl.endGroup(false);
        } else if (Color3.equalsColor(color, ((TornadoColors) composerImpl.consume(compositionLocal)).primary)) {
            composerImpl.startGroup(452367238);
            color = ((TornadoColors) composerImpl.consume(compositionLocal)).secondary;
            composerImpl.endGroup(false);
        } else if (Color3.equalsColor(color, ((TornadoColors) composerImpl.consume(compositionLocal)).secondary)) {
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
