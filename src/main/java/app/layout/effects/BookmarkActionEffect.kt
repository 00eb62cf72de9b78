/*
 * Handles a tap on one entry of an item. It picks the entry at index from item.entries and logs it
 * through the view model's tagging plan. Bookmark targets are logged as bag requests with the
 * bookmark's id, title and bookmarked flag, and other targets as plain action triggers.
 */
package app.layout.effects

import app.paging.PaginatedBlock
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.entries
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel.Companion.handleTarget

class BookmarkActionEffect(
    val item: Item,
    val index: Int,
    val model: ZalraTiaViewModel,
    val holder: PaginatedBlock,
) {
    suspend fun execute() {
        // An index outside entries gives null, so nothing is logged or handled.
        item.entries.getOrNull(index)?.let {
            if (it.target is Target.App.Bookmark) {
                val target = it.target
                model.taggingPlan.onBagRequested(
                    context = it.analytics,
                    contentId = target.details.id,
                    entityTitle = target.details.title,
                    isAdding = target.details.isBookmarked,
                )
            } else {
                model.taggingPlan.onActionTriggered(
                    context = holder.block,
                    item = item,
                    action = it,
                )
            }

            // This runs for both branches, after logging, with the holder's block as context.
            model.handleTarget(it.target, holder.block, item)
        }
    }
}
