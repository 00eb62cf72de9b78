package app.calltoaction2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.callaction.ComposeKey
import app.handler.AbstractHandler
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import com.obnomex.tornado.compose.molecule.calltoaction.withShape
import app.compose.calltoaction.CallToActionStyleFactory as StyleSource

/**
 * The handler returned by exitSpec. It takes the selected style, swaps in theme button colours,
 * recolours the icon style if there is one and applies the shared corner shape. Kotlin form of the
 * listed PreviewCallToActionStyle.java.
 */
class PreviewCallToActionStyle(@JvmField val style: ComposeKey) : AbstractHandler() {

    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): Any {
        composer.startReplaceGroup(-1113553134)

        // Step 1 unwrap style from provided ComposeKey
        val unwrappedStyle = StyleSource.selectStyle(style, composer).handle(composer) as CallToActionStyle

        // Step 2 generate button colors from the theme colors
        val colors = AccentColors.of(composer)
        val themed = StyleSource.buttonColors(colors.accent, colors.onAccent, colors.neutral, colors.onAccent)

        // Step 3 recolor the icon style when there is one
        val icon = unwrappedStyle.iconStyle
        val resolvedIcon = if (icon == null) {
            composer.startReplaceGroup(-1520845166)
            composer.endReplaceGroup()
            null
        } else {
            composer.startReplaceGroup(505129807)
            // The Java's default colour (transparent) fills three of the icon colour slots, and
            // onAccent fills the other two.
            val primary = Color.Transparent
            val iconColors = StyleSource.buttonColors(primary, colors.onAccent, primary, colors.onAccent)
                .copy(disabledBackgroundColor = primary)
            // Only the icon colours are supplied here. The existing icon style is the source for
            // the rest.
            val recoloured = icon.copy(basicButtonColors = iconColors)
            composer.endReplaceGroup()
            recoloured
        }

        // Step 4 apply shape defaults and replace existing configuration
        val resolvedStyle = withShape(
            unwrappedStyle.copy(colors = themed, iconStyle = resolvedIcon),
            CallToActionStyleFactory.shape,
        )

        // Closes the group opened at the start of handle.
        composer.endReplaceGroup()
        return resolvedStyle
    }
}

/**
 * The theme colours both call-to-action handlers read (the Java's CommonUtils.colors): accent and
 * onAccent are the app colours' (LocalAppColors); neutral, the fill used where the accent is not, is
 * the palette's primary (the foreground, the focused fill of the app's button looks); useAccent holds
 * while the theme gives an accent colour at all.
 */
internal class AccentColors(val accent: Color, val onAccent: Color, val neutral: Color) {
    val useAccent: Boolean get() = accent.alpha > 0f

    companion object {
        @OptIn(InternalComposeApi::class)
        fun of(composer: Composer): AccentColors {
            val appColors = composer.consume(theme.LocalAppColors)
            val palette = composer.consume(app.theme2.ColorStateUtils.localColors)
            return AccentColors(appColors.accent, appColors.onAccent, palette.primary)
        }
    }
}
