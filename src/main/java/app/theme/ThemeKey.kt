@file:JvmName("ThemeKey")

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.theme2.ColorStateUtils
import theme.LocalAppColors

/**
 * The theme every Tornado composable reads its styles from. Java reads it as ThemeKey.LocalTheme.
 * It must be provided above the reader, by TornadoTheme.
 */
@JvmField
val LocalTheme: ProvidableCompositionLocal<AppTheme> =
    staticCompositionLocalOf { error("No theme provided: wrap the content in TornadoTheme") }

/**
 * Provides the app theme and its palette (ColorStateUtils.localColors, LocalAppColors), built once
 * per context from that context's Android theme, to [content].
 */
@Composable
fun TornadoTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val theme = remember(context) { AppTheme.from(context) }
    val colors = remember(context) { ThemePalette.tornadoColors(context) }
    val appColors = remember(context) { ThemePalette.appColors(context) }
    CompositionLocalProvider(
        LocalTheme provides theme,
        ColorStateUtils.localColors provides colors,
        LocalAppColors provides appColors,
        content = content,
    )
}
