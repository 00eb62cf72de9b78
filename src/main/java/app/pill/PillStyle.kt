/*
 * Groups how a pill looks: background brush, text style, shape, minimum size, inner padding, gap
 * between parts and icon size.
 */
package app.pill

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.TornadoTextStyle

data class PillStyle(
    val backgroundBrush: Brush,
    val textStyle: TornadoTextStyle,
    val shape: Shape = RoundedCornerShape(100),
    val minHeight: Dp,
    val minWidth: Dp = 0.dp,
    val innerPadding: PaddingValues,
    val gap: Dp,
    val iconSize: Dp = 0.dp
)
