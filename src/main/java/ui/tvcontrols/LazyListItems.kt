/*
 * Lazy list content block that registers one row per chapter and hands each row to a shared
 * LazyListItemContent.
 */
package ui.tvcontrols

import app.playback2.Chapter2
import util.collections.EntryList
import androidx.compose.foundation.lazy.LazyListScope

internal class LazyListItems(
    private val items: EntryList<Chapter2>,
    private val color: Long,
    private val onClick: ((Int) -> Unit)?,
    private val enabled: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val list = items
        // One content object per invocation serves every row.
        val itemContent = LazyListItemContent(list, list, color, onClick, enabled)
        // A null key leaves rows keyed by position; ListItemAccessor supplies the content type.
        scope.items(
            list.size,
            null,
            ListItemAccessor(list),
        ) { index -> itemContent(this, index) }
    }

}
