package com.obnomex.feature.search.domain.usecase

import app.aldadex.AldaDexFactory as LegacyBlockPagedListFactory
import app.layout6.toRequest
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.BlockTheme
import com.obnomex.component.layout.domain.core.model.ItemPagination
import com.obnomex.component.layout.domain.core.model.LayoutBlockContent
import com.obnomex.component.layout.domain.core.model.Title
import com.obnomex.feature.search.domain.annotation.SearchAudiobookContentTemplateId
import com.obnomex.feature.search.domain.annotation.SearchBlockPagedListFactory
import com.obnomex.feature.search.domain.annotation.SearchLongClipContentTemplateId
import com.obnomex.feature.search.domain.annotation.SearchPlaylistContentTemplateId
import com.obnomex.feature.search.domain.annotation.SearchPodcastContentTemplateId
import com.obnomex.feature.search.domain.annotation.SearchProgramContentTemplateId
import com.obnomex.feature.search.domain.annotation.SearchShortClipContentTemplateId
import layout.paged.PagedBlock
import javax.inject.Inject
import search.SearchRepository
import search.SearchResourceManager
import search2.SearchResult

/**
 * The six template ids are all Strings, so only their qualifier annotations tell them apart at
 * injection.
 */
class SearchAllUseCase @Inject constructor(
    val repository: SearchRepository,
    val resourceManager: SearchResourceManager,
    convertSearchResult: ConvertSearchResultUseCase,
    @SearchBlockPagedListFactory val blockPagedListFactory: LegacyBlockPagedListFactory,
    @SearchProgramContentTemplateId val programTemplateId: String,
    @SearchPodcastContentTemplateId val podcastTemplateId: String,
    @SearchAudiobookContentTemplateId val audiobookTemplateId: String,
    @SearchLongClipContentTemplateId val longClipTemplateId: String,
    @SearchShortClipContentTemplateId val shortClipTemplateId: String,
    @SearchPlaylistContentTemplateId val playlistTemplateId: String,
) {

    companion object {
        const val DEFAULT_SELECTOR_INDEX = 0
        /**
         * Pairs the block with a paged list from the injected factory. The request loads on init, so
         * hits past the first page are fetched as the list scrolls.
         */
        fun createPagedBlock(useCase: SearchAllUseCase, block: Block.LayoutBlock, sectionCode: String, id: String): PagedBlock {
            return PagedBlock(
                block,
                useCase.blockPagedListFactory.createPagedList(
                    block.toRequest(sectionCode, "search", id, null, true)
                )
            )
        }
    }

    fun toLayoutBlock(
        searchResult: SearchResult,
        contentTemplateId: String,
        title: String?
    ): Block.LayoutBlock {

        // The block id is the first hit's item type, which the paged search reads back as the type
        // to search. With no hits it falls back to an empty id.
        val blockId = searchResult.hits.firstOrNull()?.metadata?.itemType.orEmpty()
        val itemPagination = ItemPagination(
            itemsPerPage = searchResult.hitsPerPage,
            nextPage = (searchResult.page + 1).takeIf { it < searchResult.nbPages },
            totalItems = searchResult.nbHits
        )
        // The layout is always HorizontalList whatever contentTemplateId is, and a null title
        // leaves the block untitled.
        val blockContent = LayoutBlockContent(
            theme = BlockTheme(null, null, null, null),
            title = title?.let { Title(long = it, short = it) },
            blockTemplateId = BlockTemplateId.HorizontalList,
            items = searchResult.hits.map { it.item },
            pagination = itemPagination,
            contentTemplateId = contentTemplateId
        )

        return Block.LayoutBlock(
            action = null,
            id = blockId,
            content = blockContent,
            alternativeContent = null
        )
    }
}
