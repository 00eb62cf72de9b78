/*
 * Groups the visual parameters of a box-style restricted input; RestrictedInputBoxes reads the box
 * sizes, gap, text style and the default and next border strokes.
 */
package config

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.text.TornadoTextStyle

@Immutable
data class RestrictedInputStyle(
    val cursorBrush: Brush,
    val boxShape: Shape,
    val boxDefaultBorder: BorderStroke,
    val boxNextBorder: BorderStroke,
    val boxBackgroundColor: Color,
    val boxContentColor: Color,
    val boxTextStyle: TornadoTextStyle,
    val errorTextStyle: TornadoTextStyle,
    val boxWidth: Dp,
    val boxHeight: Dp,
    val spaceBetweenBoxes: Dp,
    val errorTextPadding: PaddingValues
)
