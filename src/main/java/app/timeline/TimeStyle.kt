/*
 * Defines a time label's look; only the two paddings are optional, and both default to empty
 * PaddingValues().
 */
package app.timeline

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.text.TornadoTextStyle

@Immutable
data class TimeStyle(
    val background: Color,
    val shape: Shape,
    val textStyle: TornadoTextStyle,
    val width: Dp,
    val height: Dp,
    val padding: PaddingValues = PaddingValues(),
    val innerPadding: PaddingValues = PaddingValues()
)
