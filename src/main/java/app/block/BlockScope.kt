/*
 * Bundles a paginated block with its per-item download states, bookmark scroll holder, self-focus
 * flag and item click callbacks.
 */
package app.block

import app.tornado2.DownloadState
import app.callaction.ScrollHolder
import app.paging.PaginatedBlock
import com.obnomex.component.layout.domain.core.model.Block

data class BlockScope(
    val paginatedBlock: PaginatedBlock,
    val downloadStates: Map<String, DownloadState>,
    val bookmarkStates: ScrollHolder,
    val canSelfFocus: Boolean,
    val onItemPrimaryActionClick: (Any?) -> Unit,
    val onItemSecondaryActionClick: (Any?, Any?) -> Unit,
    val onItemMoreActionClick: (Any?) -> Unit,
    val onItemOverlayClick: (Any?) -> Unit,
    val onExpandActionClick: () -> Unit
) {
    /**
     * Null unless the wrapped block is a third-party block; it is cast once when this scope is
     * built.
     */
    val thirdPartyBlock: Block.ThirdPartyBlock? = paginatedBlock.block as? Block.ThirdPartyBlock

    /**
     * Null unless the wrapped block is a layout block.
     */
    val layoutBlock: Block.LayoutBlock? = paginatedBlock.block as? Block.LayoutBlock
}
