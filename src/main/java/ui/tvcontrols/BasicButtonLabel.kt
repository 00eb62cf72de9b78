/*
 * Renders a numeric value as a text label with an "x" suffix, in the control style's label style,
 * with semantics built from the skip string resource.
 */
package ui.tvcontrols

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.atom.StyledText
import app.links.HashCombiner
import app.ui.compose.ButtonScope
import player.control.ExpandedPlayerControlStyle
import ui.compose.StepCallback

internal class BasicButtonLabel(
    private val label: Float,
    private val textStyle: ExpandedPlayerControlStyle
) {
    @Composable
    operator fun invoke(scope: ButtonScope) {
        val description = stringResource(R.string.skip)
        // Keyed on the resolved string, so the semantics object is rebuilt only when that text
        // changes, not on every recomposition.
        val semantics = remember(description) { StepCallback(description, 7) }
        // With mergeDescendants false, these properties stay on the text node itself instead of
        // merging its children.
        val semanticsModifier = Modifier.semantics(mergeDescendants = false, properties = semantics)
        // Whole numbers are shown without a fraction, e.g. "2x" instead of "2.0x"
        val labelText = HashCombiner.concat(
            (if (label % 1 == 0.0F) label.toInt().toString() else label.toString()),
            "x"
        )
        // Non-whole values keep Float.toString(), so 1.5 yields "1.5x".
        StyledText(
            text = labelText,
            modifier = semanticsModifier,
            style = textStyle.labelStyle,
        )
    }
}
