/*
 * Turns an item click into the item's action: it reports the action to the view model's tagging
 * plan, then routes to the action's target.
 */
package app.tv.entity

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import layout.paged.PagedBlock

/** Handles the action of an item. */
class ItemActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<PagedBlock, Item, Any?> {

    override fun invoke(pagedBlock: PagedBlock, item: Item) {
        val vm = receiver as LegacyZalraTiaViewModel
        // An item without an action does nothing, with no report and no navigation.
        val action = item.action ?: return

        // The report is sent before the target is handled.
        vm.taggingPlan.reportItemAction(pagedBlock.block, item, action)

        vm.handleTarget(pagedBlock, item, action.target)
    }
}
