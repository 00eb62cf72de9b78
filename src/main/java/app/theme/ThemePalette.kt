package app.theme

import app.basicbutton.ButtonVariants
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.theme2.LinearGradientBrush
import app.theme2.TornadoColors
import theme.AppColors
import com.google.android.material.R as MaterialR

/**
 * The palette that TornadoTheme provides (ColorStateUtils.localColors, LocalAppColors). No palette
 * is given anywhere in the tree, so, like the button looks (ButtonVariants), its colours come from
 * the Android theme of the context the composables are shown in, each slot from the theme role that
 * its readers give it.
 */
internal object ThemePalette {

    /**
     * Content (text, icons) is drawn in primary, muted content in secondary, and tertiary is what
     * content sits on (the fades over images, the image placeholders, the content on a primary
     * fill): the theme's foreground, secondary text and background, as CallToActionVariants reads
     * them; the palette is light when that background is. quaternary and quinary go on down the
     * text roles. The utilities are the snackbar containers (error, success, warning, system); the
     * theme has only an error colour, so success and warning take material green and amber.
     * highlight is the theme's control highlight, container its surface, live its error colour;
     * the three cloud shades are the foreground at the three text strengths; the primary gradient
     * runs from the theme's primary colour to its accent.
     */
    fun tornadoColors(context: Context): TornadoColors {
        val foreground = color(context, android.R.attr.colorForeground)
        val textSecondary = color(context, android.R.attr.textColorSecondary)
        val textTertiary = color(context, android.R.attr.textColorTertiary)
        val error = color(context, MaterialR.attr.colorError)
        val background = color(context, android.R.attr.colorBackground)
        return TornadoColors(
            isLight = background.luminance() > 0.5f,
            primary = foreground,
            secondary = textSecondary,
            tertiary = background,
            quaternary = textTertiary,
            quinary = color(context, android.R.attr.textColorHint),
            utility1 = error,
            utility2 = Color(0xFF4CAF50),
            utility3 = Color(0xFFFFC107),
            utility4 = color(context, MaterialR.attr.colorSurface),
            highlight = color(context, android.R.attr.colorControlHighlight),
            container = color(context, MaterialR.attr.colorSurface),
            live = error,
            cloudWhite = foreground,
            cloudNormal = textSecondary,
            cloudDark = textTertiary,
            gradientPrimary = LinearGradientBrush(
                arrayOf(0f to color(context, android.R.attr.colorPrimary), 1f to color(context, android.R.attr.colorAccent)),
            ),
        )
    }

    /**
     * The accent and what is drawn on it as the accent button look has them (ButtonVariants); the
     * theme's surface and background; progress drawn in the accent over a track tinted from the
     * foreground.
     */
    fun appColors(context: Context): AppColors = AppColors(
        accent = color(context, android.R.attr.colorAccent),
        onAccent = color(context, android.R.attr.textColorPrimaryInverse),
        surface = color(context, MaterialR.attr.colorSurface),
        background = color(context, android.R.attr.colorBackground),
        indicatorColor = color(context, android.R.attr.colorAccent),
        trackBaseColor = color(context, android.R.attr.colorForeground),
    )

    private fun color(context: Context, attr: Int): Color = ButtonVariants.themeColor(context, attr)
}
