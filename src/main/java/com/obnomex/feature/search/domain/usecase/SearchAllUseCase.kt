package com.obnomex.feature.search.domain.usecase

import app.aldadex.AldaDexFactory as LegacyBlockPagedListFactory
import app.layout6.BlockUtils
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
         * Pairs the block with a paged list from the injected factory. The request reuses the
         * block's own template id.
         */
        fun createPagedBlock(useCase: SearchAllUseCase, block: Block.LayoutBlock, sectionCode: String, id: String): PagedBlock {
            return PagedBlock(
                block,
                useCase.blockPagedListFactory.createPagedList(
                    BlockUtils.toRequest(block, sectionCode, "search", id, null, block.content.templateId)
                )
            )
        }
    }

    fun toLayoutBlock(
        searchResult: SearchResult,
        contentTemplateId: String,
        title: String?
    ): Block.LayoutBlock {

        // The block id comes from the first hit's metadata. With no hits, or a missing metadata or
        // id, it falls back to an empty id.
        val blockId = searchResult.hits.firstOrNull()?.metadata?.id.orEmpty()
        val itemPagination = ItemPagination(
            count = searchResult.hitsPerPage,
            nextOffset = (searchResult.page + 1).takeIf { it < searchResult.nbPages },
            totalCount = searchResult.nbHits
        )
        // The layout is always HorizontalList whatever contentTemplateId is, and a null title also
        // leaves accessibility null.
        val blockContent = LayoutBlockContent(
            theme = BlockTheme(null, null, null, null),
            title = Title(
                value = title,
                accessibility = title
            ),
            templateId = BlockTemplateId.HorizontalList,
            items = searchResult.hits.map { it.item },
            pagination = itemPagination,
            contentTemplateId = contentTemplateId
        )

        return Block.LayoutBlock(
            metadata = null,
            id = blockId,
            content = blockContent,
            channel = null
        )
    }
}
