/*
 * Holds a border width and color for each button state, with each state's pair defaulting to the
 * enabled pair, and turns a state into a Compose BorderStroke.
 */
package app.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import androidx.compose.foundation.BorderStroke

data class BasicButtonBorderStroke(
    val width: Dp,
    val color: Color,
    val disabledWidth: Dp = width,
    val disabledColor: Color = color,
    val focusedWidth: Dp = width,
    val focusedColor: Color = color,
    val selectedWidth: Dp = width,
    val selectedColor: Color = color,
) {
    /**
     * The when has no else branch, so it must cover every BasicButtonState value, and adding a
     * state forces a mapping here before the code compiles.
     */
    fun strokeFor(basicButtonState: BasicButtonState) = when (basicButtonState) {
        BasicButtonState.Enabled -> BorderStroke(width, color)
        BasicButtonState.Disabled -> BorderStroke(disabledWidth, disabledColor)
        BasicButtonState.Focused -> BorderStroke(focusedWidth, focusedColor)
        BasicButtonState.Selected -> BorderStroke(selectedWidth, selectedColor)
    }
}
