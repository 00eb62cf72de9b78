package com.obnomex.component.layout.domain.usecase

import app.repository.LayoutRepository
import content.metadata.PaginationInfo

import javax.inject.Inject

/**
 * Use case for getting a block from the layout repository.
 */
class GetBlockUseCase @Inject constructor(
    val repository: LayoutRepository
) {

    /** The block [blockId] of an entity's layout, at the page [pagination] names. */
    suspend operator fun invoke(
        sectionCode: String,
        entityType: String,
        entityId: String,
        blockId: String,
        pagination: PaginationInfo,
    ) = repository.getBlock(sectionCode, entityType, entityId, blockId, pagination)
}
