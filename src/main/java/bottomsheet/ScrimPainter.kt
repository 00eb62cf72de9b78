package bottomsheet

import O.I_2
import Xu.m_2
import common.LayeredGradientDraw
import nt.o_2
import p0.d_2
import p0.f_2
import texture.PrimaryPattern
import texture.SecondaryPattern
import texture.patternImage
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush

private class ScrimPainter(
    private val color: Color,
    private val progress: State<Float>,
) : (f_2) -> Unit {
    /**
     * Reads progress.value on each draw, so every frame uses the current progress.
     */
    override fun invoke(draw: f_2) {
        // Scrim alpha follows the progress, kept within 0..1
        val alpha = o_2.b(progress.value, 0f, 1f)
        d_2.i(draw, color, 0L, alpha, null, 118)
    }
}

/**
 * Builds the background from a gradient of colors, two texture pattern layers and color.
 */
private class GradientBackgroundPainter(
    private val colors: List<Color>,
    private val color: Color,
) : (k0.c_2) -> Any {
    override fun invoke(scope: k0.c_2): Any {
        // Diagonal gradient from the bottom-left to the top-right corner
        val brush = Brush.a_2.b(
            Brush.a,
            colors,
            m_2.e(0f, m0.i.b(scope.a.e())),
            m_2.e(m0.i.d(scope.a.e()), 0f),
            8,
        )
        // The two pattern layers differ only in the pattern and the last two arguments.
        val primaryLayer = patternImage(scope, PrimaryPattern, 0.05f, 0f)
        val secondaryLayer = patternImage(scope, SecondaryPattern, 0.1f, 50f)
        val draw = LayeredGradientDraw(brush, primaryLayer, color, secondaryLayer)
        return scope.a(I_2(draw, 22))
    }
}
