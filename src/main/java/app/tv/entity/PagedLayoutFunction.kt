package app.tv.entity

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import layout.paged.PagedBlock
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference bound to a receiver that must be a LegacyZalraTiaViewModel; invoking it opens the
 * layout of the given paged block.
 */
class PagedLayoutFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<PagedBlock, Any?> {
    override fun invoke(pagedBlock: PagedBlock) {
        (this.receiver as LegacyZalraTiaViewModel).openPagedBlockLayout(pagedBlock)
    }
}
