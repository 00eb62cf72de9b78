/*
 * Builds a rounded-square outline for Compose by tracing one closed path whose points are fixed
 * fractions of the given size, so it stretches to any width and height. The path is rebuilt on
 * each createOutline call and ignores layout direction and density.
 */
package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Squircle shape: squarish circle (intermediate between square and circle).
 */
class SquircleShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val path =
            Path().apply {
                // Starts on the right edge just below the top; for a 100×100 size this is about
                // (98.6, 5.4).
                moveTo(size.width * 0.9862606f, 0.054196313f * size.height)
                // Top-right
                lineTo(size.width * 0.9843243f, size.height * 0.028227156f)
                // The first control point repeats the current point, so the curve's start
                // direction comes from the second control point; it ends at the top midpoint, y =
                // 0.
                cubicTo(
                    size.width * 0.9843243f,
                    size.height * 0.028227156f,
                    size.width * 0.7878788f,
                    size.height * 0.0f,
                    size.width * 0.49973637f,
                    size.height * 0.0f,
                )
                // Top-left
                cubicTo(
                    size.width * 0.21159606f,
                    size.height * 0.0f,
                    size.width * 0.015151516f,
                    size.height * 0.02631579f,
                    size.width * 0.015151516f,
                    size.height * 0.02631579f,
                )
                // Left side runs from the top-left corner down to the midpoint at x = 0, y = 0.5 ×
                // height.
                cubicTo(
                    size.width * 0.015151516f,
                    size.height * 0.02631579f,
                    size.width * 0.0f,
                    size.height * 0.21052632f,
                    size.width * 0.0f,
                    size.height * 0.5f,
                )
                // Bottom-left
                cubicTo(
                    size.width * 0.0f,
                    size.height * 0.7894737f,
                    size.width * 0.015151516f,
                    size.height * 0.9691369f,
                    size.width * 0.015151516f,
                    size.height * 0.9691369f,
                )
                // Runs from the bottom-left corner to the bottom midpoint at y = height.
                cubicTo(
                    size.width * 0.015151516f,
                    size.height * 0.9691369f,
                    size.width * 0.21159606f,
                    size.height * 1.0f,
                    size.width * 0.49973637f,
                    size.height * 1.0f,
                )
                // Bottom-right
                cubicTo(
                    size.width * 0.7878788f,
                    size.height * 1.0f,
                    size.width * 0.9843243f,
                    size.height * 0.9691369f,
                    size.width * 0.9843243f,
                    size.height * 0.9691369f,
                )
                lineTo(size.width * 0.9862606f, size.height * 0.94316846f)
                // Right side: control points sit at x = 1.0045757 × width, so at the curve's
                // middle x reaches 0.25 × 0.9862606 + 0.75 × 1.0045757 ≈ 1.0 × width.
                cubicTo(
                    size.width * 1.0045757f,
                    size.height * 0.69891053f,
                    size.width * 1.0045757f,
                    size.height * 0.29883316f,
                    size.width * 0.9862606f,
                    size.height * 0.05457263f,
                )
                // The cubic ends at 0.05457263 × height, a little below the starting 0.054196313,
                // so close() adds the short straight segment back to the start.
                close()
            }
        // Outline.Generic wraps an arbitrary path rather than a rectangle or rounded rectangle.
        return Outline.Generic(path)
    }

    override fun toString(): String = "SquircleShape"
}
