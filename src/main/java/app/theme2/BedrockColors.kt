package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The app's gradient colours: one blue gradient at 125 degrees, reversed, over square bounds, the
 * same brush for light and dark. Kotlin form of BedrockColors.java, whose Color boxes take a value
 * class Java cannot build.
 */
data object BedrockColors : ColorsProvider {

    @JvmField
    val lightGradient = LinearGradientBrush(
        arrayOf(
            0.0f to Color(0xFF92A9FF),
            0.25f to Color(0xFF7C99FF),
            0.5f to Color(0xFF4271EA),
            0.75f to Color(0xFF0D49F2),
            1.0f to Color(0xFF0A2EF5),
        ),
        angle = 125.0f,
        squareBounds = true,
        reversed = true,
    )

    /** The very same brush as [lightGradient]. */
    @JvmField
    val darkGradient = lightGradient

    override fun getDarkGradient(): LinearGradientBrush = darkGradient

    override fun getLightGradient(): LinearGradientBrush = lightGradient
}
