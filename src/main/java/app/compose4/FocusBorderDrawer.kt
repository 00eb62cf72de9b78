/*
 * Builds the cache block that drawWithCache runs: the outline is made once for the current size,
 * and each draw strokes it behind the content in the current color. One instance draws one ring,
 * either the border or its shadow.
 */
package app.compose4

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke

/** Draws the focus border (kind 0) or its shadow border (any other kind) around the border's shape. */
class FocusBorderDrawer(
    private val kind: Int,
    private val border: FocusBorder.Custom,
    private val color: State<Color>,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawScope: CacheDrawScope): DrawResult = when (kind) {
        0 -> {
            // Converts dp to pixels by hand, so 2.dp at density 3 gives a 6 px stroke.
            val strokeWidth = drawScope.density * border.width.value
            val outline = border.shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
            val stroke = Stroke(width = strokeWidth)
            drawScope.onDrawBehind {
                // The color is read inside the draw lambda, so a color animation only redraws and
                // does not rebuild the cached outline.
                drawOutline(outline, color.value, style = stroke)
            }
        }
        else -> {
            // The shadow ring uses the same shape but takes its width from shadowWidth.
            val strokeWidth = drawScope.density * border.shadowWidth.value
            val outline = border.shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
            drawScope.onDrawBehind {
                drawOutline(outline, color.value, style = Stroke(width = strokeWidth))
            }
        }
    }
}
