/*
 * Suspends on the same repository call as fetchBlockByItem, but takes the block id directly as
 * domain; a failed result throws instead of returning.
 */
package app.layout.legacy

import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import content.metadata.PaginationInfo
import app.core2.getOrThrow

suspend fun LegacyZalraTiaViewModel.fetchBlock(
    id: String,
    filter: String,
    section: String,
    domain: String,
    locale: PaginationInfo,
): Block {
    return getBlockUseCase.repository.getBlock(
        id,
        filter,
        section,
        domain,
        locale,
    ).getOrThrow()
}
