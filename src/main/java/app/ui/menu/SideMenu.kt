/*
 * Draws a keyboard- or remote-driven side menu in Compose, where each row tracks its own focus and
 * reports it back to the caller. The selection state stays with the caller: a row gaining focus
 * calls onSelectedIndexChange, and the caller then passes the new selectedIndex back in. The
 * selected row carries the caller's FocusRequester, so asking that requester for focus puts focus
 * on the selected row.
 */
package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.atom.DrawableIcons
import kotlinx.collections.immutable.ImmutableList
import ui.model.InstructionMenuItem

/**
 * A titled menu down the side of a screen: one row per item (its start icon, text and end icon).
 * The row at [selectedIndex] is drawn selected (an index outside the items selects none) and takes
 * [focusRequester]; a row that gains focus reports its index to [onSelectedIndexChange]; a click
 * runs the item's action.
 */
@Composable
fun SideMenu(
    title: String,
    items: ImmutableList<InstructionMenuItem>,
    selectedIndex: Int,
    onSelectedIndexChange: (Int) -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    // The colour is read once here, so the title, the row texts and the row backgrounds all derive
    // from the same content colour.
    val contentColor = LocalContentColor.current
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title is dimmed to 0.6 alpha of the content colour, so it reads as a heading rather
        // than as an item.
        BasicText(title, style = TextStyle(color = contentColor.copy(alpha = 0.6f)))
        // remember inside the loop is tied to the call position, so each index keeps its own
        // interaction source across recompositions.
        items.forEachIndexed { index, item ->
            val interactionSource = remember { MutableInteractionSource() }
            // This source is the one passed to clickable below, which emits the focus interactions
            // that make this true.
            val focused by interactionSource.collectIsFocusedAsState()
            // An out-of-range selectedIndex matches no row, so no row is selected and none carries
            // the requester.
            val selected = index == selectedIndex
            // onFocusChanged sits before clickable so it sees the focus of the focus target that
            // clickable adds. The background alpha is 0.2 when the row is focused, 0.1 when it is
            // only selected, and 0 otherwise; a row that is both focused and selected gets 0.2.
            Row(
                Modifier
                    .fillMaxWidth()
                    .then(if (selected) Modifier.focusRequester(focusRequester) else Modifier)
                    .onFocusChanged { if (it.isFocused) onSelectedIndexChange(index) }
                    .background(
                        if (focused || selected) contentColor.copy(alpha = if (focused) 0.2f else 0.1f) else contentColor.copy(alpha = 0f),
                        RoundedCornerShape(4.dp),
                    )
                    .clickable(interactionSource, null, onClick = item.action)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Icons are optional. spacedBy puts gaps only between the children present, so a
                // missing icon adds no space.
                item.startIcon?.let { DrawableIcons.themedIcon(it, null) }
                // weight(1f) gives the text the width left over after the icons, which pushes the
                // end icon to the row's end.
                BasicText(item.text, Modifier.weight(1f), style = TextStyle(color = contentColor))
                item.endIcon?.let { DrawableIcons.themedIcon(it, null) }
            }
        }
    }
}
