/*
 * Bundles a large button's border, text style, shape, colors, padding, gap, icon size and minimum
 * sizes into one immutable value; every Dp setting defaults to zero dp except iconSize, which has
 * no default.
 */
package app.ui.bigbutton

import app.button.BasicButtonBorderStroke
import app.button.BasicButtonColors
import app.ui.text.TornadoTextStyle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Shape

data class BigButtonStyle(
    val border: BasicButtonBorderStroke,
    val textStyle: TornadoTextStyle,
    val shape: Shape,
    val colors: BasicButtonColors,
    val padding: PaddingValues = PaddingValues(horizontal = Dp(0.0F), vertical = Dp(0.0F)),
    val gap: Dp = Dp(0f),
    val iconSize: Dp,
    val minWidth: Dp = Dp(0f),
    val minHeight: Dp = Dp(0f),
    val borderWidth: Dp = Dp(0f),
)
