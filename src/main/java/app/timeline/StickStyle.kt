package app.timeline

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shape defaults to RoundedCornerShape(1.dp); color and every size must be given.
 */
@Immutable
data class StickStyle(
    val color: Color,
    val shape: Shape = RoundedCornerShape(1.dp),
    val width: Dp,
    val height: Dp,
    val radius: Dp
)
