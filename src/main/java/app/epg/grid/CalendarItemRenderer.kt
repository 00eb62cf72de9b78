/*
 * Composes one row of a lazy EPG list. The row's index is looked up through listState, and only a
 * channel with at least one entry in epgBoxes is drawn through CalendarItem, with a remembered
 * FocusRequester and remembered focus, dismiss and selection callbacks. The shared selected label
 * and index states decide which row is highlighted and at which item. pendingScroll is shared
 * across rows and is cleared by the first row drawn, so only that row can take focus from a
 * pending scroll.
 */
package app.epg.grid

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.dispatch3.ActionLambda
import app.epg2.EpgGridStyle
import app.focus.FocusRequesterFactory
import app.focusable.focusableItem
import app.selection.SelectionLambda
import app.shared.SharedLambda
import epg.EpgChannel
import epg.Timeline
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.ScrollState

/**
 * Item content for one channel row of the EPG grid.
 *
 * Channels without programmes only emit an empty group.
 */
class CalendarItemRenderer(
    val listState: N3.c_2<*>,
    val pendingScroll: Ref.BooleanRef,
    val allowSelection: Boolean,
    val isEnabled: Boolean,
    val dateRange: Timeline,
    val style: EpgGridStyle,
    val content: (Composer, Int) -> Unit,
    val onDateClick: (Timeline) -> Unit,
    val scrollStateRef: ScrollState,
    val itemSpacing: Float,
    val onDismiss: () -> Unit,
    val selectedLabelState: MutableState<String?>,
    val selectedIndex: MutableIntState,
    val focusRequesterState: MutableState<FocusRequester?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Renders a single channel row.
     *
     * @param scope The lazy item scope.
     * @param index The index of the item.
     * @param composer The composer instance.
     * @param changed Change detection bitmask.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 0x30 hold the index's change state; if the caller left them clear they are filled
        // in here, 32 when the composer sees a new index and 16 when it is the same.
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only when bit 0x80 and the unchanged-index bit 0x10 are set, bit 0x01 is clear and
        // the composer allows skipping; for example dirty 0x90 skips, while 0x10 alone recomposes.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null result or a channel with no epgBoxes falls through to the empty group below.
            val channel = listState.a(index) as EpgChannel?
            if (channel != null && channel.epgBoxes.isNotEmpty()) {
                composer.startReplaceableGroup(-1877763648)
                val rememberedFocusRequester = composer.rememberedValue()
                val focusRequester = (if (rememberedFocusRequester == Composer.Empty) FocusRequesterFactory.create(composer) else rememberedFocusRequester) as FocusRequester
                // A row counts as selected when the shared label equals its channel id, for
                // example label and id both "7"; a null label selects no row.
                val dstSelected = selectedLabelState.value != null && channel.id == selectedLabelState.value
                // The selected row always gets focus; otherwise only on a pending scroll.
                val focusEnabled = dstSelected || pendingScroll.element && !allowSelection && isEnabled
                // -1 tells CalendarItem that no item in this row is selected.
                val selectedItemIndex = if (dstSelected) selectedIndex.intValue else -1
                val paddedModifier = Modifier.padding(bottom = style.squareSize)
                var onFocusChanged = composer.rememberedValue()
                if (onFocusChanged == Composer.Empty) {
                    // Remembered with no key, so it keeps the first focusRequesterState and
                    // focusRequester it was built with.
                    onFocusChanged = SharedLambda(5, focusRequesterState, focusRequester)
                    composer.updateRememberedValue(onFocusChanged)
                }
                val modifier = focusableItem(paddedModifier, null, null, focusRequester, false, null, onFocusChanged as Function1<*, *>, composer, 1600512, 19)
                val dismissChanged = composer.changed(onDismiss)
                var onFocus = composer.rememberedValue()
                // Rebuilt whenever onDismiss changes, so the row never holds an earlier dismiss
                // callback.
                if (dismissChanged || onFocus == Composer.Empty) {
                    onFocus = ActionLambda(focusRequesterState, focusRequester, onDismiss, 2)
                    composer.updateRememberedValue(onFocus)
                }
                // The non-short-circuit or makes all three change checks run on every pass, so the
                // composer's slot positions stay the same whichever one reports a change.
                val selectChanged = composer.changed(selectedLabelState) or composer.changedInstance(channel) or composer.changed(selectedIndex)
                var onSelect = composer.rememberedValue()
                if (selectChanged || onSelect == Composer.Empty) {
                    onSelect = SelectionLambda(channel, selectedLabelState, selectedIndex, 5)
                    composer.updateRememberedValue(onSelect)
                }
                CalendarItem(
                    channel,
                    style,
                    content,
                    onDateClick,
                    scrollStateRef,
                    dateRange.start,
                    dateRange.end,
                    dateRange.current,
                    focusEnabled,
                    itemSpacing,
                    modifier,
                    onFocus as () -> Unit,
                    selectedItemIndex,
                    onSelect as Function1<*, *>,
                    composer,
                    0
                )
                // Cleared after drawing, so later rows in the same pass see false and only the
                // selected row can still enable focus.
                pendingScroll.element = false
                composer.endReplaceableGroup()
            } else {
                // An empty group with its own key keeps the structure of skipped rows distinct
                // from drawn ones.
                composer.startReplaceableGroup(-1884590468)
                composer.endReplaceableGroup()
            }
        }
    }
}
