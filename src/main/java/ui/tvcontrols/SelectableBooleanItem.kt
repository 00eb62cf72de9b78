package ui.tvcontrols

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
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

/** Content of one row in a list of options, written against the [Composer] API. */
internal class SelectableBooleanItem(
    private val items: List<*>,
    private val entries: EntryList<*>,
    private val selected: Boolean,
    private val onSelect: (MenuOption) -> Unit
): (LazyItemScope, Int, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Items must be MenuOption, otherwise a ClassCastException is thrown.
            val option = items[index] as MenuOption
            composer.startReplaceGroup(2129660836)
            val rowModifier = Modifier.height(Dp(48f))
            val indexChanged =
                (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index)) || (dirty and 0x30) == 32
            // changedInstance compares by identity, so a new but equal entries list still rebuilds
            // the focus block.
            val focusChanged = indexChanged or composer.changedInstance(entries)
            var focusBlock = composer.rememberedValue()
            if (focusChanged || focusBlock === Composer.Empty) {
                focusBlock = LastItemFocusProperties(index, entries)
                composer.updateRememberedValue(focusBlock)
            }
            val itemModifier = rowModifier.focusProperties(focusBlock as (FocusProperties) -> Unit)
            // The option is also compared by identity. The click block is rebuilt when either
            // onSelect or the option instance changes.
            val clickChanged = composer.changed(onSelect) or composer.changedInstance(option)
            var clickBlock = composer.rememberedValue()
            if (clickChanged || clickBlock === Composer.Empty) {
                clickBlock = BoundAction(2, onSelect, option)
                composer.updateRememberedValue(clickBlock)
            }
            val onClick = clickBlock as (Any?) -> Unit
            // selected is the same for every row built by one instance. It is not derived from the
            // option.
            OptionItem(option, selected, itemModifier, onClick, null, composer, 0)
            // Every row but the last is followed by a divider.
            if (index < entries.lastIndex) {
                // Separate group keys for the two branches keep the divider's slots apart from the
                // empty branch.
                composer.startReplaceGroup(2130171126)
                ListDivider(
                    null,
                    composer.consume(LocalThemeColors).separator.copy(alpha = 0.3f),
                    1,
                    0f,
                    null,
                    composer,
                    384,
                    25
                )
            } else {
                composer.startReplaceGroup(2126501811)
            }
            // Closes the branch group, then the row group. Every start must be matched.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
}
