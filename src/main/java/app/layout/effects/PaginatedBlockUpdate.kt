/*
 * Block action that pairs a paginated block with a block index.
 */
package app.layout.effects

import app.paging.PaginatedBlock

data class PaginatedBlockUpdate(val paginatedBlock: PaginatedBlock, val blockIndex: Int) : BlockAction
