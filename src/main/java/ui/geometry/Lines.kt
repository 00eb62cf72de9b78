package ui.geometry

import androidx.compose.ui.geometry.Offset

/**
 * The point with abscissa [x] on the straight line through [a] and [b].
 */
fun pointOnLine(x: Float, a: Offset, b: Offset): Offset {
    val slope = (b.y - a.y) / (b.x - a.x)
    return Offset(x, a.y + (x - a.x) * slope)
}
