/*
 * Holds background and content colors for each button state and picks the one that matches the
 * current state during composition. The two Composable getters wrap the chosen color in
 * rememberUpdatedState, so callers read a State whose value follows the latest state and colors
 * across recompositions. Equality and hashing are written by hand so the background brush lambda
 * is left out of both.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

data class BasicButtonColors(
    val backgroundColor: Color,
    val backgroundBrush: () -> Brush = { SolidColor(backgroundColor) },
    val contentColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color,
    val focusedBackgroundColor: Color,
    val focusedContentColor: Color,
    val selectedBackgroundColor: Color,
    val selectedContentColor: Color,
) {
    @Composable
    fun backgroundFor(state: BasicButtonState): State<Color> {
        // rememberUpdatedState keeps one State per call site and overwrites its value on each
        // recomposition, so the returned object stays the same while its value tracks state
        // changes.
        return rememberUpdatedState(
            newValue = when (state) {
                BasicButtonState.Enabled -> backgroundColor
                BasicButtonState.Disabled -> disabledBackgroundColor
                BasicButtonState.Focused -> focusedBackgroundColor
                BasicButtonState.Selected -> selectedBackgroundColor
            },
        )
    }

    @Composable
    fun contentFor(state: BasicButtonState): State<Color> {
        return rememberUpdatedState(
            newValue = when (state) {
                BasicButtonState.Enabled -> contentColor
                BasicButtonState.Disabled -> disabledContentColor
                BasicButtonState.Focused -> focusedContentColor
                BasicButtonState.Selected -> selectedContentColor
            },
        )
    }

    // The background brush is a lambda and takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class of other, so the cast on the next line cannot fail.
        if (other == null || javaClass != other.javaClass) return false
        other as BasicButtonColors
        if (backgroundColor != other.backgroundColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (focusedBackgroundColor != other.focusedBackgroundColor) return false
        if (focusedContentColor != other.focusedContentColor) return false
        if (selectedBackgroundColor != other.selectedBackgroundColor) return false
        return selectedContentColor == other.selectedContentColor
    }

    override fun hashCode(): Int {
        // Folds in the same eight colors that equals compares, in the same order and with the
        // usual 31 multiplier, so instances that compare equal always hash alike whatever their
        // brushes.
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + focusedBackgroundColor.hashCode()
        result = 31 * result + focusedContentColor.hashCode()
        result = 31 * result + selectedBackgroundColor.hashCode()
        result = 31 * result + selectedContentColor.hashCode()
        return result
    }
}
