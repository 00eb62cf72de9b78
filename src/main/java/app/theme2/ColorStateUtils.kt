package app.theme2

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Color State Utilities — theme color resolution helpers. Kotlin form of the listed
 * ColorStateUtils.java (whose Color calls take value-class arguments Java cannot pass), with the
 * member its built callers read.
 */
object ColorStateUtils {
    /**
     * Holds the TornadoColors of the current theme; reading it where no theme provides one throws.
     */
    @JvmField
    val localColors: ProvidableCompositionLocal<TornadoColors> =
        staticCompositionLocalOf { error("CompositionLocal localColors not present") }

    /**
     * Maps a colour to the theme colour that contrasts with it: secondary to primary; primary and
     * the highlight to secondary (the Java also lists variant, accent, surface, background, outline,
     * border, overlay and tint colours, which TornadoColors does not hold). A transparent or
     * unmatched colour takes the content colour in scope. Alpha is ignored in the match.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun resolveColor(colorState: Color, composer: Composer): Color {
        composer.startReplaceGroup(712370074)
        val colors = composer.consume(localColors)
        val color = colorState.copy(alpha = 1f)
        val resolved = when {
            colorState == Color.Transparent -> Color.Unspecified
            color == colors.secondary -> colors.primary
            color == colors.primary || color == colors.highlight -> colors.secondary
            else -> Color.Unspecified
        }
        val result = if (resolved == Color.Unspecified) composer.consume(LocalContentColor) else resolved
        composer.endReplaceGroup()
        return result
    }
}
