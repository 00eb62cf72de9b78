/*
 * Pairs a Block with its paged-item Flow, and selectorIndex defaults to block.indexOfBlock() when
 * omitted.
 */
package app.paging

import kotlinx.coroutines.flow.Flow
import app.layout6.indexOfBlock
import com.obnomex.component.layout.domain.core.model.Block

data class PaginatedBlock(
    val block: Block,
    val pagedItems: Flow<*>,
    val selectorIndex: Int = block.indexOfBlock()
)
