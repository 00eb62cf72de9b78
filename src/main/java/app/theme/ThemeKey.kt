@file:JvmName("ThemeKey")

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.theme2.ColorStateUtils
import app.theme4.ThemeContainer
import theme.ComponentTheme
import theme.LocalAppColors

/**
 * The theme every Tornado composable reads its style families from (ThemeContainer; the app's is
 * ComponentTheme). Java reads it as ThemeKey.LocalTheme. It must be provided above the reader, by
 * TornadoTheme. The button and call-to-action looks of the context's Android theme are read from it
 * as `components` (AppTheme.kt).
 */
@JvmField
val LocalTheme: ProvidableCompositionLocal<ThemeContainer> =
    staticCompositionLocalOf { error("No theme provided: wrap the content in TornadoTheme") }

/**
 * Provides the app theme (ComponentTheme) and its palette (ColorStateUtils.localColors,
 * LocalAppColors), built once per context from that context's Android theme, to [content].
 */
@Composable
fun TornadoTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val theme: ThemeContainer = ComponentTheme
    val colors = remember(context) { ThemePalette.tornadoColors(context) }
    val appColors = remember(context) { ThemePalette.appColors(context) }
    CompositionLocalProvider(
        LocalTheme provides theme,
        ColorStateUtils.localColors provides colors,
        LocalAppColors provides appColors,
        content = content,
    )
}
