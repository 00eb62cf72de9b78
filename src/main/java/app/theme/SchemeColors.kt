package app.theme

import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.StyleRes
import com.google.android.material.R
import com.obnomex.tornado.util.ColorScheme

/**
 * The theme overlay a block's views are inflated with for its colour scheme (see
 * themeColorResId below).
 */
@StyleRes
fun Resources.Theme.lightSchemeColor(): Int = R.style.ThemeOverlay_MaterialComponents_Light

@StyleRes
fun Resources.Theme.darkSchemeColor(): Int = R.style.ThemeOverlay_MaterialComponents_Dark

/**
 * Follows the device: the dark overlay while night mode is on, the light one otherwise.
 */
@StyleRes
fun Resources.Theme.systemSchemeColor(): Int =
    if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
        darkSchemeColor()
    } else {
        lightSchemeColor()
    }

@StyleRes
internal fun ColorScheme?.themeColorResId(theme: Resources.Theme): Int = when (this) {
    // A missing scheme is treated as light.
    null, ColorScheme.LIGHT -> theme.lightSchemeColor()
    ColorScheme.DARK -> theme.darkSchemeColor()
    ColorScheme.SYSTEM -> theme.systemSchemeColor()
}
