/*
 * Describes a focused element's border as either the default object or a Custom set of shape,
 * stroke widths, padding and colors.
 */
package app.compose4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class FocusBorder {
    /**
     * Unspecified colors are resolved in borderOnFocus: the theme color for the border,
     * transparent for the shadow.
     */
    data class Custom(
        val shape: Shape = RectangleShape,
        val width: Dp = 2.dp,
        val padding: Dp = 0.dp,
        val shadowWidth: Dp = 0.dp,
        val color: Color = Color.Unspecified,
        val shadowColor: Color = Color.Unspecified,
    ) : FocusBorder()
}
