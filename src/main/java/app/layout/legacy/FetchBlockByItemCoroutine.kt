/*
 * Suspends while fetching one block from the view model's block repository, turning a failed
 * result into a thrown exception through getOrThrow.
 */
package app.layout.legacy

import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import content.metadata.PaginationInfo
import layout.paged.PagedBlock
import app.core2.getOrThrow

suspend fun LegacyZalraTiaViewModel.fetchBlockByItem(
    id: String,
    filter: String,
    section: String,
    domain: PagedBlock,
    locale: PaginationInfo,
): Block {
    // Only the block id is derived here, from the paged block; every other argument passes through
    // in order.
    val blockId = LegacyZalraTiaViewModel.getBlockId(domain)
    val get = getBlockUseCase.repository.getBlock(
        id,
        filter,
        section,
        blockId,
        locale,
    ).getOrThrow()
    return get
}
