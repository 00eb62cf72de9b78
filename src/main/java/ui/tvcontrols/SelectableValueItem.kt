package ui.tvcontrols

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import tokens.colors.LocalThemeColors
import ui.divider.ListDivider
import ui.options.ValueOptionItem
import util.collections.EntryList
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp

/** Content of one row in a list of float values, written against the [Composer] API. */
internal class SelectableValueItem(
    private val items: List<*>,
    private val entries: EntryList<*>,
    private val selectedValue: Float,
    private val onSelect: (Float) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // In changed, bits 1–2 cover scope and bits 4–5 cover index. A zero field means unknown,
        // so the composer is asked.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Under mask 0x93, the value 146 (0x92) includes the unchanged marks for scope (2) and
        // index (16). Any other value recomposes the row.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Items must be Numbers, otherwise a ClassCastException is thrown.
            val value = (items[index] as Number).toFloat()
            composer.startReplaceGroup(-1397139429)
            val rowModifier = Modifier.height(Dp(48f))
            // True when index is flagged changed (32), or when its flags are uncertain and the
            // composer reports a new index.
            val indexChanged =
                (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index)) || (dirty and 0x30) == 32
            val focusChanged = indexChanged or composer.changed(entries)
            // Remembered slots are read in call order: focus block first, click block second.
            // Swapping the reads would swap the stored values.
            var focusBlock = composer.rememberedValue()
            if (focusChanged || focusBlock === Composer.Empty) {
                focusBlock = LastValueFocusProperties(index, entries)
                composer.updateRememberedValue(focusBlock)
            }
            val itemModifier = rowModifier.focusProperties(focusBlock as (FocusProperties) -> Unit)
            // Exact float equality: a row is selected only when its value matches selectedValue
            // exactly.
            val selected = selectedValue == value
            // The click block is rebuilt only when onSelect or this row's value changes.
            val clickChanged = composer.changed(onSelect) or composer.changed(value)
            var clickBlock = composer.rememberedValue()
            if (clickChanged || clickBlock === Composer.Empty) {
                clickBlock = SelectValueAction(onSelect, value)
                composer.updateRememberedValue(clickBlock)
            }
            ValueOptionItem(value, itemModifier, selected, clickBlock as (Any?) -> Unit, null, composer, 0)
            // Every row but the last is followed by a divider.
            if (index < entries.lastIndex) {
                // The divider and no-divider branches use different group keys, so their slots
                // stay apart when a row becomes or stops being last.
                composer.startReplaceGroup(-1396593582)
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
                composer.startReplaceGroup(-1399166737)
            }
            // Closes the branch group, then the row group. Every start must be matched.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
}
