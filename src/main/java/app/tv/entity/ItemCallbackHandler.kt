package app.tv.entity

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import layout.paged.PagedBlock

class ItemCallbackHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<PagedBlock, Item, Any?> {

    /**
     * Opens the item overlay; a receiver that is not a LegacyZalraTiaViewModel makes the cast
     * throw.
     */
    override fun invoke(pagedBlock: PagedBlock, item: Item) {
        (receiver as LegacyZalraTiaViewModel).onItemClick(pagedBlock, item)
    }
}
