/*
 * Adapts a two-argument callback of a paged block and an index into a call on the bound receiver.
 * The receiver is cast to LegacyZalraTiaViewModel, and both values go to onBlockSelectorClick.
 */
package app.tv.entity

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import layout.paged.PagedBlock

class IndexCallbackHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<PagedBlock, Int, Any?> {

    /**
     * The index reaches onBlockSelectorClick without any bounds check here.
     */
    override fun invoke(pagedBlock: PagedBlock, index: Int) {
        (receiver as LegacyZalraTiaViewModel).onBlockSelectorClick(pagedBlock, index)
    }
}
