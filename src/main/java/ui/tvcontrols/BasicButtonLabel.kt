package ui.tvcontrols

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.atom.StyledText
import app.links.HashCombiner
import app.ui.compose.ButtonScope
import app.view.draw.ImageBinder
import player.control.ExpandedPlayerControlStyle
import ui.compose.StepCallback

/**
 * Label for a numeric multiplier, such as 1.5F shown as "1.5x"; its accessibility description is
 * always the skip string, whatever the value.
 */
internal class BasicButtonLabel(
    private val label: Float,
    private val textStyle: ExpandedPlayerControlStyle
) : @Composable (ButtonScope.(Composer?, Int) -> Unit) {
    override fun invoke(scope: ButtonScope, composer: Composer?, changed: Int) {
        val description = ImageBinder.stringResource(R.string.skip)
        // Keyed on the description, so the semantics object is rebuilt only when the resolved
        // string changes.
        val semantics = remember(description) { StepCallback(description, 7) }
        val semanticsModifier = AppendedSemanticsElement(mergeDescendants = false, properties = semantics)
        // Whole numbers are shown without a fraction, e.g. "2x" instead of "2.0x"
        val labelText = HashCombiner.concat(
            (if (label % 1 == 0.0F) label.toInt().toString() else label.toString()),
            "x"
        )
        StyledText(
            text = labelText,
            modifier = semanticsModifier,
            style = textStyle.labelStyle,
        )
    }
}
