/*
 * Bundles an icon call-to-action's shape, colors, icon size, optional border (no border by
 * default) and padding (zero by default).
 */
package app.callaction

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import app.button.BasicButtonBorderStroke
import app.button.BasicButtonColors
import androidx.compose.ui.graphics.Shape
data class CallToActionIconStyle(
    val shape: Shape,
    val basicButtonColors: BasicButtonColors,
    val borderStroke: BasicButtonBorderStroke? = null,
    val iconSize: Dp,
    val paddingValues: PaddingValues = PaddingValues(),
)
