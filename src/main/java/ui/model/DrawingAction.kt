/*
 * Describes colored decorations as a sealed family. Border draws a 4-pixel circle outline into a
 * draw scope, and the other kinds turn a size into a Brush. LinearGradient fades from the color at
 * the left edge to transparent a quarter of the way across. ReverseLinearGradient stays
 * transparent over the left half and reaches the color at the right edge. Solid fills evenly, and
 * AngledGradient runs along a tilted line through the center.
 */
package ui.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.cos
import kotlin.math.sin
import ui.geometry.pointOnLine

sealed class DrawingAction {
    abstract val color: Color

    data class Border(
        override val color: Color,
    ) : DrawingAction(), (DrawScope) -> Unit {
        override fun invoke(drawScope: DrawScope) = with(drawScope) {
            // With the default radius and center, the circle is centered and sized to the smaller
            // side of the draw area.
            drawCircle(color, alpha = 1.0f, style = Stroke(width = 4.0f))
        }
    }

    data class LinearGradient(
        override val color: Color,
    ) : DrawingAction(), (Size) -> Brush {
        /**
         * horizontalGradient spans the full width it is drawn into by default, so the size
         * argument is not read.
         */
        override fun invoke(size: Size): Brush {
            val shader = Brush.horizontalGradient(
                0.0f to color,
                0.25f to Color.Transparent,
                1.0f to Color.Transparent,
            )
            return shader
        }
    }

    data class ReverseLinearGradient(
        override val color: Color,
    ) : DrawingAction(), (Size) -> Brush {
        override fun invoke(size: Size): Brush {
            val shader = Brush.horizontalGradient(
                0.0f to Color.Transparent,
                0.5f to Color.Transparent,
                1.0f to color,
            )
            return shader
        }
    }

    data class AngledGradient(
        override val color: Color,
    ) : DrawingAction(), (Size) -> Brush {
        override fun invoke(size: Size): Brush {
            val colorStops = arrayOf(
                0.0f to color,
                0.8f to Color.Transparent,
                1f to Color.Transparent,
            )
            val center = Offset(size.width / 2f, size.height / 2f)
            // Direction of the gradient line through the center, in radians.
            val angle = 1.3439035f
            // cos and sin give a unit direction vector, so center minus and plus (dx, dy) are two
            // points one unit on either side of the center along that direction.
            val dx = cos(angle)
            val dy = sin(angle)
            val start = pointOnLine(0.0f, Offset(center.x - dx, center.y - dy), center)
            // The end uses the height as its argument and the start uses 0, so the gradient's
            // reach grows with the box height.
            val end = pointOnLine(size.height, Offset(center.x + dx, center.y + dy), center)
            return Brush.linearGradient(*colorStops, start = start, end = end)
        }
    }

    data class Solid(
        override val color: Color,
    ) : DrawingAction(), (Size) -> Brush {
        override fun invoke(size: Size): Brush = SolidColor(color)
    }
}
