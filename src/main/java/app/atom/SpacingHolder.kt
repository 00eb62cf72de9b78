package app.atom

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The scale a focused item grows to under DefaultFocusScale. It defaults to the default theme's
 * focus style (ThemeContainer's FocusStyle, 1.05); a theme provides its own.
 */
object SpacingHolder {
    @JvmField
    val localSpacing: ProvidableCompositionLocal<Float> = compositionLocalOf { FocusStyle(1.05f).scale }
}
