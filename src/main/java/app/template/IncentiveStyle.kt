/*
 * Immutable data class bundling a background brush, shape, text style and two Dp spacings,
 * compared by value.
 */
package app.template

import app.ui.text.TornadoTextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

data class IncentiveStyle(
    val backgroundBrush: Brush,
    val shape: Shape,
    val textStyle: TornadoTextStyle,
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp
)
