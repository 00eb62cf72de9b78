package app.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import app.common.Preconditions2

/**
 * Each state-specific width and colour defaults to the enabled values, so callers pass only the
 * states they override.
 */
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
     * The when must cover all four states, so adding a state breaks compilation here until it is
     * mapped.
     */
    fun strokeFor(basicButtonState: BasicButtonState) = when (basicButtonState) {
        BasicButtonState.ENABLE -> Preconditions2.borderStroke(color, width)
        BasicButtonState.DISABLE -> Preconditions2.borderStroke(disabledColor, disabledWidth)
        BasicButtonState.FOCUS -> Preconditions2.borderStroke(focusedColor, focusedWidth)
        BasicButtonState.SELECT -> Preconditions2.borderStroke(selectedColor, selectedWidth)
    }
}
