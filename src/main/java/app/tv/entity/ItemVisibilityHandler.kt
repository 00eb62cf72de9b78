/*
 * Forwards a paged block and an item to openContextualItemAction on the bound receiver. The cast
 * to LegacyZalraTiaViewModel throws ClassCastException for any other receiver, and the call
 * returns no value.
 */
package app.tv.entity

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import layout.paged.PagedBlock

class ItemVisibilityHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<PagedBlock, Item, Any?> {

    override fun invoke(pagedBlock: PagedBlock, item: Item) {
        val vm = receiver as LegacyZalraTiaViewModel
        vm.openContextualItemAction(pagedBlock, item)
    }
}
