/*
 * Holds an icon border's colour, shape and stroke width; background defaults transparent, padding
 * zero.
 */
package app.atom

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class IconBorderStyle(
    val color: Color,
    val shape: Shape,
    val stroke: Dp,
    val background: Color = Color.Transparent,
    val padding: Dp = 0.dp
)
