package app.layout.effects

import app.paging.PaginatedBlock
import app.layout.legacy.LayoutInfo

/**
 * Sent when clicking on a block selector.
 * @param paginatedBlock the paginated block wrapping the block affected by the click.
 * @param selectorIndex the index of the selector.
 */
data class BlockSelectorClick(val paginatedBlock: PaginatedBlock, val selectorIndex: Int, val layoutInfo: LayoutInfo) :
    LayoutAction
