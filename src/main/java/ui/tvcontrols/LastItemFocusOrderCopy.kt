/*
 * Same rule as LastItemFocusOrder: only the last entry of the list gets its downward focus move
 * cancelled.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ui.tvcontrols

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import util.collections.EntryList

internal class LastItemFocusOrderCopy(
    private val index: Int,
    private val items: EntryList<*>
) : (FocusProperties) -> Unit {

    override fun invoke(properties: FocusProperties) {
        val lastIndex = items.size - 1
        // For 5 items lastIndex is 4, so only index 4 gets Cancel.
        if (index == lastIndex) {
            properties.down = FocusRequester.Cancel
        }
    }
}
