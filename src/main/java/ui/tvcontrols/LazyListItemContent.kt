/*
 * Composes one chapter row of a lazy list: a 48 dp chapter item with a focus rule and a click
 * callback, then a faint divider under each row but the last.
 */
package ui.tvcontrols

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import app.callbacks.ItemCallback
import app.components.ListDivider
import app.playback2.Chapter2
import app.theme2.ColorStateUtils
import app.helpers.ArrayUtils
import app.ui.sleeptimer.SleepTimerItems
import util.collections.EntryList

/**
 * items supplies the row data while focusItems drives the last-row focus rule and divider check;
 * LazyListItems passes the same list as both, keeping them in step.
 */
internal class LazyListItemContent(
    private val items: List<Chapter2>,
    private val focusItems: EntryList<*>,
    private val color: Long, private val onClick: ((Int) -> Unit)?,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index comes from the lazy list, which counts rows from the same list, so it stays within
        // bounds.
        val item = items[index]
        // The remember keys reuse the focus rule and click wrapper across recompositions,
        // rebuilding them only when the index, list, callback or chapter changes.
        SleepTimerItems.ChapterItem(
            chapterModel = item,
            color = color,
            modifier = Modifier.height(48.dp)
                .focusProperties(remember(index, focusItems) { LastItemFocusOrder(index, focusItems) }),
            onClick = remember(onClick, item) { ItemCallback(1, onClick, item) },
            enabled = enabled,
            null,
        )
        // Divider between items, none after the last one
        if (index < ArrayUtils.lastIndex(focusItems)) {
            // Drawn in the primary color at 30% alpha, one unit thick.
            ListDivider(
                color = ColorStateUtils.localColors.current.primary.copy(alpha = 0.3F),
                thickness = 1,
            )
        }
    }
}
