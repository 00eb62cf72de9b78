package com.obnomex.feature.epg.presentation.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.EpgItem
import com.obnomex.component.layout.domain.usecase.GetBlockUseCase
import content.metadata.Layout
import epg.EpgChannel
import epg.EpgPagingData
import epg.Timeline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

/**
 * Pages the guide from its layout: the EPG block is the layout's first block that holds EPG items;
 * pages are the block's own (its items per page). A layout with no EPG block gives no channels.
 */
class DefaultEpgPagerFactory @Inject constructor(
    private val getBlock: GetBlockUseCase
) : EpgPagerFactory {

    override fun create(sectionCode: String, layout: Layout, requestedDay: Timeline): Flow<PagingData<EpgChannel>> {
        val block = layout.blocks.filterIsInstance<Block.LayoutBlock>()
            .firstOrNull { block -> block.content.items.any { it is EpgItem } }
            ?: return flowOf(PagingData.empty())
        val pagination = block.content.pagination
        val pagingData = EpgPagingData(
            sectionCode = sectionCode,
            blockId = block.id,
            initialItems = block.content.items.filterNotNull(),
            itemsPerPage = pagination.itemsPerPage,
            totalItemsCount = pagination.totalItems,
            nextPage = pagination.nextPage,
        )
        return Pager(PagingConfig(pageSize = maxOf(pagination.itemsPerPage, 1), enablePlaceholders = false)) {
            EpgPagingSource(getBlock.repository, layout.entity, pagingData, requestedDay)
        }.flow
    }
}
