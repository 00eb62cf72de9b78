/*
 * Stops focus moving down from the last item of a list by cancelling the down direction for that
 * index only.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ui.tvcontrols

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import util.collections.EntryList

internal class LastItemFocusProperties(
    private val index: Int,
    private val items: EntryList<*>
) : (FocusProperties) -> Unit {
    override fun invoke(props: FocusProperties) {
        // With a size of 5, only index 4 matches, and an empty list matches no index of 0 or
        // above.
        if (index == items.size - 1) {
            props.down = FocusRequester.Cancel
        }
    }
}
