package theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's role colours, read through [LocalAppColors]: accent and the content drawn on it (the
 * toggle switch, the loading marks), the surface and background of containers and screens, and
 * the progress indicators' colour and the base their default track is tinted from.
 */
@Immutable
data class AppColors(
    val accent: Color,
    val onAccent: Color,
    val surface: Color,
    val background: Color,
    val indicatorColor: Color,
    val trackBaseColor: Color,
)

/**
 * Holds the AppColors of the current theme; reading it where no theme provides one throws.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> =
    staticCompositionLocalOf { error("CompositionLocal LocalAppColors not present") }
