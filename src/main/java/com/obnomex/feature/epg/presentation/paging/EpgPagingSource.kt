package com.obnomex.feature.epg.presentation.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core2.Result
import app.repository.LayoutRepository
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.EpgItem
import com.obnomex.component.layout.domain.core.model.Entity
import com.obnomex.component.layout.domain.core.model.Item
import content.metadata.PaginationInfo
import epg.EpgChannel
import epg.EpgPagingData
import epg.Timeline

/**
 * The channels of the guide's EPG block for [requestedDay]. The first page is the block's items
 * that came with the layout; the next pages are the block's pages (counted from 1, as layout
 * pages are), fetched for the layout's [entity]. Paging only moves forward.
 */
internal class EpgPagingSource(
    private val repository: LayoutRepository,
    private val entity: Entity,
    private val pagingData: EpgPagingData,
    private val requestedDay: Timeline,
) : PagingSource<Int, EpgChannel>() {

    /**
     * A refresh starts again from the layout's own items.
     */
    override fun getRefreshKey(state: PagingState<Int, EpgChannel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EpgChannel> {
        val page = params.key ?: return LoadResult.Page(
            data = pagingData.initialItems.toEpgChannels(),
            prevKey = null,
            nextKey = pagingData.nextPage,
        )
        val result = repository.getBlock(
            pagingData.sectionCode,
            entity.type,
            entity.id,
            pagingData.blockId,
            PaginationInfo(page, 1),
        )
        return when (result) {
            is Result.Success -> (result.value as? Block.LayoutBlock)?.content.let { content ->
                LoadResult.Page(
                    data = content?.items.orEmpty().filterNotNull().toEpgChannels(),
                    prevKey = null,
                    nextKey = content?.pagination?.nextPage,
                )
            }
            is Result.Failure -> LoadResult.Error(result.error as? Throwable ?: IllegalStateException(result.error.toString()))
        }
    }

    private fun List<Item>.toEpgChannels(): List<EpgChannel> =
        filterIsInstance<EpgItem>().map { it.toEpgChannel(requestedDay, pagingData) }
}
