/*
 * Renders one row of a lazy list of float values: a 48 dp row whose focus stops at the last entry,
 * marked selected when it equals selectedValue, with a remembered click action and a divider below
 * every row but the last.
 */
package ui.tvcontrols

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import tokens.colors.LocalThemeColors
import ui.divider.ListDivider
import ui.options.ValueOptionItem
import util.collections.EntryList
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp

/** Content of one row in a list of float values. */
internal class SelectableValueItem(
    private val items: List<*>,
    private val entries: EntryList<*>,
    private val selectedValue: Float,
    private val onSelect: (Float) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Accepts any Number, so an Int 2 becomes 2.0f and a Double 0.5 becomes 0.5f.
        val value = (items[index] as Number).toFloat()
        val rowModifier = Modifier.height(Dp(48f))
        // The focus block is remembered for each index and entries instance, so it is rebuilt only
        // when one of them changes.
        val focusBlock = remember(index, entries) { LastItemFocusProperties(index, entries) }
        val itemModifier = rowModifier.focusProperties(focusBlock as (FocusProperties) -> Unit)
        // Exact float equality: a Double 0.1 stored in items becomes 0.1f and matches only a
        // selectedValue of exactly 0.1f.
        val selected = selectedValue == value
        // The click action is keyed on onSelect and the converted value, so a new callback or
        // value gives a new action.
        val clickBlock = remember(onSelect, value) { SelectValueAction(onSelect, value) }
        ValueOptionItem(value, itemModifier, selected, clickBlock as (Any?) -> Unit, null)
        // Every row but the last is followed by a divider.
        if (index < entries.lastIndex) {
            ListDivider(color = LocalThemeColors.current.separator.copy(alpha = 0.3f), thickness = 1)
        }
    }
}
