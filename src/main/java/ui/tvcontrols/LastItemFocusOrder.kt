/*
 * A focus-properties block that cancels downward focus movement from the last entry of a list, so
 * down does nothing there; other entries keep default traversal. The file-level opt-in allows the
 * experimental focus API it uses.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ui.tvcontrols

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import util.collections.EntryList

internal class LastItemFocusOrder(
    private val index: Int,
    private val items: EntryList<*>
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        // For an empty list lastIndex is -1, which no valid index matches.
        val lastIndex = items.size - 1
        if (index == lastIndex) {
            properties.down = FocusRequester.Cancel
        }
    }
}
