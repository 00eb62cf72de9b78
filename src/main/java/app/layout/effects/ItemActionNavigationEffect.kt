/*
 * Opens the contextual action destination for one item. It wraps the holder's block and the item
 * in a ContextualItemActionDestination and emits it as a destination request. Unlike
 * ItemActionEffect, it logs nothing through the tagging plan.
 */
package app.layout.effects

import app.paging.PaginatedBlock
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.domain.ContextualItemActionDestination
import com.obnomex.component.navigation.presentation.NavigationRequest

class ItemActionNavigationEffect(
    val model: ZalraTiaViewModel,
    val context: PaginatedBlock,
    val item: Item,
) {
    suspend fun execute() {
        model.navigationRequests.emit(
            NavigationRequest.DestinationRequest(
                destination = ContextualItemActionDestination(
                    block = context.block,
                    item = item,
                ),
            ),
        )
    }
}
