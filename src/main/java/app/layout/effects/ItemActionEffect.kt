/*
 * Runs an item's own action. It logs the action through the tagging plan with the holder's block
 * as context, then passes the action's target to handleTarget.
 */
package app.layout.effects

import app.paging.PaginatedBlock
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel

class ItemActionEffect(
    val item: Item,
    val model: ZalraTiaViewModel,
    val holder: PaginatedBlock,
) {
    suspend fun execute() {
        // An item without an action does nothing: no logging and no handling.
        item.action?.let {
            model.taggingPlan.onActionTriggered(
                context = holder.block,
                item = item,
                action = it,
            )

            ZalraTiaViewModel.Companion.handleTarget(
                model = model,
                target = it.target,
                context = holder.block,
                itemTag = item,
            )
        }
    }
}
