/*
 * Holds the height and tint colour used to draw an icon.
 */
package app.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class IconStyle(
    val height: Dp,
    val tint: Color,
)
