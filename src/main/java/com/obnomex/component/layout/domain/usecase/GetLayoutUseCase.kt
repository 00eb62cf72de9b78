package com.obnomex.component.layout.domain.usecase

import app.repository.LayoutRepository

import javax.inject.Inject

/**
 * Use case for retrieving a layout.
 */
class GetLayoutUseCase @Inject constructor(
    private val repository: LayoutRepository
) {

    /**
     * index and filter default to null and are passed to the repository unchanged.
     */
    suspend operator fun invoke(
        section: String,
        type: String,
        id: String,
        version: Int,
        index: Int? = null,
        filter: String? = null
    ) = repository.getLayout(section, type, id, version, index, filter)

    /** The page [selectedIndex] of an entity's layout blocks, each block with [count] item pages. */
    suspend fun getLayout(sectionCode: String, entityType: String, entityId: String, count: Int, selectedIndex: Int?) =
        repository.getLayout(sectionCode, entityType, entityId, count, selectedIndex, null)
}
