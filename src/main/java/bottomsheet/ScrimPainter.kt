/*
 * Drawing callbacks for the bottom sheet's backdrop, each written as a class that implements a
 * function type. ScrimPainter fills the draw area with one color and reads its alpha from a
 * progress State at draw time. GradientBackgroundPainter runs in a cache scope, where it builds a
 * diagonal gradient brush and two pattern layers and combines them into one draw-behind step.
 */
package bottomsheet

import O.I_2
import common.LayeredGradientDraw
import texture.PrimaryPattern
import texture.SecondaryPattern
import texture.patternImage
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

private class ScrimPainter(
    private val color: Color,
    private val progress: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(draw: DrawScope) {
        // Scrim alpha follows the progress, kept within 0..1
        val alpha = progress.value.coerceIn(0f, 1f)
        // drawRect with no size or offset covers the whole DrawScope, so the scrim always spans
        // the full area it is drawn in.
        draw.drawRect(color = color, alpha = alpha)
    }
}

private class GradientBackgroundPainter(
    private val colors: List<Color>,
    private val color: Color,
) : (CacheDrawScope) -> Any {
    /**
     * The brush and layers built here depend on scope.size, so they are recreated whenever the
     * cache scope is rebuilt for a new size.
     */
    override fun invoke(scope: CacheDrawScope): Any {
        // Diagonal gradient from the bottom-left to the top-right corner
        val brush = Brush.linearGradient(
            colors,
            Offset(0f, scope.size.height),
            Offset(scope.size.width, 0f),
        )
        val primaryLayer = patternImage(scope, PrimaryPattern, 0.05f, 0f)
        val secondaryLayer = patternImage(scope, SecondaryPattern, 0.1f, 50f)
        val draw = LayeredGradientDraw(brush, primaryLayer, color, secondaryLayer)
        // The combined draw object is returned as the cache scope's draw-behind result, and later
        // draws reuse it.
        return scope.onDrawBehind(I_2(draw, 22))
    }
}
