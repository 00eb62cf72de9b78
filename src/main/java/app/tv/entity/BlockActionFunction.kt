/*
 * Turns a bound view model method into a one-argument function over paged blocks, which passes the
 * block's action target to handleTarget with null as the middle argument.
 */
package app.tv.entity

import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import layout.paged.PagedBlock
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference whose receiver must be a LegacyZalraTiaViewModel, or invoking it throws
 * ClassCastException.
 */
class BlockActionFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<PagedBlock, Any?> {
    override fun invoke(pagedBlock: PagedBlock) {
        val legacyZalraTiaViewModel = this.receiver as LegacyZalraTiaViewModel
        // A block that is not a LayoutBlock, or one without an action, ends the call without
        // calling the view model.
        val action = (pagedBlock.block as? Block.LayoutBlock)?.action
        if (action != null) {
            legacyZalraTiaViewModel.handleTarget(pagedBlock, null, action.target)
        }
    }
}
