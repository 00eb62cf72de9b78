/*
 * Draws one tab entry as a focusable, clickable column: an optional icon and a label in a row,
 * with a bottom border bar beneath them. A remembered interaction source tracks focus and also
 * feeds the focus indication, the interaction callback and the click handling. The resulting
 * state, where focused beats selected and selected beats enabled, decides both the label colour
 * and whether the border bar gets a visible colour.
 */
package app.compose.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.action.DefaultAction
import app.compose.modifier.focusIndication
import app.compose.modifier.interactionAction
import app.compose.modifier.interactionCallback
import app.state4.ArrowButton
import app.tab.TabEntryData
import app.atom.DrawableIcons
import tabs.TabStyle
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import androidx.compose.material3.Text

@Composable
fun drawEntryButton(
    entry: TabEntryData,
    style: TabStyle,
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Focus wins over selection, so an entry that is both selected and focused uses the Focused
    // colours.
    val interactionState = when {
        isFocused -> BasicButtonState.Focused
        selected  -> BasicButtonState.Selected
        else      -> BasicButtonState.Enabled
    }

    val textColor by style.entryContentColor.colorFor(interactionState)
    // Remembered per colour and style, so a new TextStyle is built only when one of them changes.
    val textStyle = remember(textColor, style) { style.entryTextStyle.copy(color = textColor) }

    Column(
        modifier = modifier
            .width(IntrinsicSize.Min)
            .height(IntrinsicSize.Min)
            .focusIndication(interactionSource)
            .interactionCallback(
                callback = remember { DefaultAction(9) },
                interactionSource = interactionSource
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = remember(onClick, entry) { EntryAction(onClick, entry, 0) }
            )
            .interactionAction(
                remember(onClick, entry) { EntryAction(onClick, entry, 1) },
                interactionSource
            )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is skipped when iconResId is null, leaving only the label in the row.
            entry.iconResId?.let { id ->
                DrawableIcons(
                    resId = id,
                    contentDescription = null,
                    modifier = Modifier
                        .size(style.entryIconSize)
                        .padding(end = style.entryIconGap)
                )
            }

            Text(
                text = entry.label,
                style = textStyle
            )
        }

        // The bottom border is only drawn while the entry is focused or selected.
        val borderColor = when (interactionState) {
            BasicButtonState.Focused,
            BasicButtonState.Selected -> style.entryBottomBorderColor
            else -> Color.Unspecified
        }

        // The bar is always composed with the same top padding and height, so the entry's height
        // stays the same whether or not the border is visible.
        ArrowButton(
            modifier = Modifier
                .padding(top = style.entryBottomBorderTopPadding),
            containerColor = borderColor,
            height = style.entryBottomBorderHeight
        )
    }
}
