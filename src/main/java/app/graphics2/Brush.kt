/*
 * Defines a base type for paints that draw onto a BasePlayer, plus factories that build
 * LinearGradient2 brushes from colors, optional stop positions, and start and end offsets. The
 * stop-based factories split each (position, color) pair into two parallel lists, while the plain
 * factories pass null positions.
 */
package app.graphics2

import app.math.Geometry
import kotlin.Pair
import androidx.compose.ui.geometry.Offset

abstract class Brush {

    abstract fun draw(alpha: Float, size: Long, drawScope: BasePlayer)

    companion object Companion {
        fun createGradient(vararg colorStops: Pair<Float, Color2>, startOffset: Long, endOffset: Long): LinearGradient2 {
            var colors = ArrayList<Color2>(colorStops.size)
            // For stops (0f, a) and (1f, b), the two loops give colors [a, b] and positions [0f,
            // 1f], so each pair keeps the same index in both lists.
            for (index in 0..colorStops.lastIndex)
                colors.add(colorStops[index].second)

            val positionList = ArrayList<Float>(colorStops.size)
            for (index in 0..colorStops.lastIndex)
                positionList.add(colorStops[index].first)

            return LinearGradient2(colors, positionList, startOffset, endOffset, 0)
        }

        fun linearGradient(colors: List<Color2>, startOffset: Long = 0L, endOffset: Long = Offset.Infinite): LinearGradient2 {
            return LinearGradient2(colors, null, startOffset, endOffset, 0)
        }

        fun verticalGradient(colors: List<Color2>, startY: Float = 0.0f, endY: Float = Float.POSITIVE_INFINITY): LinearGradient2 {
            // Both offsets have x = 0, so the gradient runs only along the y axis, ending at
            // positive infinity by default.
            val startOffset = Geometry.offset(0.0f, startY)
            val endOffset = Geometry.offset(0.0f, endY)
            return LinearGradient2(colors, null, startOffset, endOffset, 0)
        }

        fun verticalGradientStops(vararg colorStops: Pair<Float, Color2>): LinearGradient2 {
            return createGradient(
                *colorStops,
                startOffset = Geometry.offset(0.0f, 0.0f),
                endOffset = Geometry.offset(0.0f, Float.POSITIVE_INFINITY)
            )
        }
    }
}
