package app.timeline

import K.f_2
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Shape defaults to f_2.b(1); color and every size must be given.
 */
@Immutable
data class StickStyle(
    val color: Color,
    val shape: Shape = f_2.b(1),
    val width: Dp,
    val height: Dp,
    val radius: Dp
)
