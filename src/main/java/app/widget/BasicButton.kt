package app.widget

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import app.button.BasicButtonBorderStroke
import app.button.BasicButtonColors
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

/**
 * A button surface around any [content]: [shape] filled and bordered in the colours of [state],
 * [ripple] on press, [contentPadding] inside. In the Enabled state the fill is the colours'
 * background brush (a progress brush, say); the other states fill with their plain colour. A
 * disabled button does not click.
 */
@Composable
fun BasicButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: BasicButtonState = BasicButtonState.Enabled,
    shape: Shape,
    basicButtonColors: BasicButtonColors,
    borderStroke: BasicButtonBorderStroke? = null,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource,
    ripple: Indication? = null,
    content: @Composable () -> Unit,
) {
    val background by basicButtonColors.backgroundFor(state)
    val brush = if (state == BasicButtonState.Enabled) basicButtonColors.backgroundBrush() else SolidColor(background)
    Box(
        modifier = modifier
            .clip(shape)
            .background(brush, shape)
            .then(if (borderStroke != null) Modifier.border(borderStroke.strokeFor(state), shape) else Modifier)
            .clickable(interactionSource, ripple, enabled = state != BasicButtonState.Disabled, onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
