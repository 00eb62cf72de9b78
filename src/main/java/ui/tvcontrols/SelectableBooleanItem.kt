package ui.tvcontrols

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import model.options.MenuOption
import tokens.colors.LocalThemeColors
import ui.divider.ListDivider
import ui.options.OptionItem
import util.callbacks.BoundAction
import util.collections.EntryList
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp

/** Content of one row in a list of options. */
internal class SelectableBooleanItem(
    private val items: List<*>,
    private val entries: EntryList<*>,
    private val selected: Boolean,
    private val onSelect: (MenuOption) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Items must be MenuOption, otherwise a ClassCastException is thrown.
        val option = items[index] as MenuOption
        val rowModifier = Modifier.height(Dp(48f))
        // The focus block is rebuilt when index or the entries instance changes.
        val focusBlock = remember(index, entries) { LastItemFocusProperties(index, entries) }
        val itemModifier = rowModifier.focusProperties(focusBlock as (FocusProperties) -> Unit)
        // The click block is rebuilt when either onSelect or the option instance changes.
        val clickBlock = remember(onSelect, option) { BoundAction(2, onSelect, option) }
        val onClick = clickBlock as (Any?) -> Unit
        // selected is the same for every row built by one instance. It is not derived from the
        // option.
        OptionItem(option, selected, itemModifier, onClick, null)
        // Every row but the last is followed by a divider.
        if (index < entries.lastIndex) {
            ListDivider(color = LocalThemeColors.current.separator.copy(alpha = 0.3f), thickness = 1)
        }
    }
}
