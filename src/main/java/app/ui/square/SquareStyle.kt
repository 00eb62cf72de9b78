/*
 * Holds the shape, background colour and optional border and shadow strokes used to draw a square
 * image tile.
 */
package app.ui.square

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.button.BasicButtonBorderStroke

data class SquareStyle(
    val shape: Shape,
    val backgroundColor: Color,
    val borderStroke: BasicButtonBorderStroke? = null,
    val shadowBoxStroke: BasicButtonBorderStroke? = null
)
