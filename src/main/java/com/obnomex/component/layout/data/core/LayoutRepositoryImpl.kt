/*
 * Implements LayoutRepository as a pass-through to LayoutRemoteDataSource. Each method forwards
 * its arguments in the same order and returns the data source's result without caching, so every
 * call reaches the data source.
 */
package com.obnomex.component.layout.data.core

import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import content.metadata.PaginationInfo
import app.repository.LayoutRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LayoutRepositoryImpl @Inject constructor(
    private val remoteDataSource: LayoutRemoteDataSource
) : LayoutRepository {

    /**
     * All five arguments, including the pagination info, reach the data source unchanged. The
     * return type is inferred from remoteDataSource.getBlock.
     */
    override suspend fun getBlock(
        section: String,
        type: String,
        id: String,
        blockId: String,
        paginationInfo: PaginationInfo
    ) = remoteDataSource.getBlock(
        section,
        type,
        id,
        blockId,
        paginationInfo
    )

    /**
     * index and filter may be null and are forwarded as is.
     */
    override suspend fun getLayout(
        section: String,
        type: String,
        id: String,
        version: Int,
        index: Int?,
        filter: String?
    ) = remoteDataSource.getLayout(
        section,
        type,
        id,
        version,
        index,
        filter
    )

    /**
     * Not a suspend function, unlike the layout and block calls.
     */
    override fun getNavigation(sectionCode: String) = remoteDataSource.getNavigation(sectionCode)
}
