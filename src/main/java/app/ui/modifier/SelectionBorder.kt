package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.button.BasicButtonBorderStroke
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

/**
 * Draws the [stroke] around the element in the state it shows: the selected stroke while
 * [isSelected], the disabled one when not [enabled], else the plain one. No stroke draws nothing.
 * Both lambdas are read when the border is built, so a changed selection takes effect on the next
 * composition.
 */
fun Modifier.selectionBorder(
    isSelected: () -> Boolean,
    stroke: () -> BasicButtonBorderStroke?,
    enabled: Boolean = true,
): Modifier = composed {
    val borderStroke = stroke()
    if (borderStroke == null) {
        Modifier
    } else {
        val state = when {
            !enabled -> BasicButtonState.Disabled
            isSelected() -> BasicButtonState.Selected
            else -> BasicButtonState.Enabled
        }
        Modifier.border(borderStroke.strokeFor(state))
    }
}
