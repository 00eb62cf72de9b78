package app.tv.entity

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import layout.paged.PagedBlock

class ItemIndexRenderer(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<PagedBlock, Item, Int, Any?> {

    /**
     * Forwards to the bookmark click handler; a receiver that is not a LegacyZalraTiaViewModel
     * throws ClassCastException.
     */
    override fun invoke(p1: PagedBlock, p2: Item, p3: Int) {
        (receiver as LegacyZalraTiaViewModel).onItemIconActionClick(p1, p2, p3)
    }
}
