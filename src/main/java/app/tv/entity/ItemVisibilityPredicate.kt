/*
 * Opens the contextual action for a paged block and an item on the bound LegacyZalraTiaViewModel,
 * then always answers true. The caller therefore treats every event as handled, whatever the view
 * model does with it.
 */
package app.tv.entity

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import layout.paged.PagedBlock

class ItemVisibilityPredicate(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<PagedBlock, Item, Any?> {

    override fun invoke(pagedBlock: PagedBlock, item: Item): Boolean {
        val vm = receiver as LegacyZalraTiaViewModel
        vm.openContextualItemAction(pagedBlock, item)
        return true
    }
}
