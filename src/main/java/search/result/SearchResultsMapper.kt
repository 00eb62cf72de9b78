package search.result

import com.obnomex.feature.search.domain.usecase.SearchAllUseCase
import com.obnomex.feature.search.presentation.DefaultSearchResourceManager
import layout.paged.PagedBlock
import search2.Empty
import search2.MultiSearchResult
import search2.SearchState

class SearchResultsMapper(
    val useCase: SearchAllUseCase,
    val language: String,
    val region: String
) : io.reactivex.rxjava3.functions.Function<MultiSearchResult, Any> {
    override fun apply(searchResult: MultiSearchResult): Any {
        // Empty only when all six categories have zero hits; a single hit anywhere builds all six
        // blocks, including the empty ones.
        val allEmpty = searchResult.playlists.nbHits == 0 &&
            searchResult.programs.nbHits == 0 &&
            searchResult.podcasts.nbHits == 0 &&
            searchResult.audiobooks.nbHits == 0 &&
            searchResult.longClips.nbHits == 0 &&
            searchResult.shortClips.nbHits == 0
        return if (allEmpty) {
            Empty
        } else {
            val useCase = this.useCase
            val uc = useCase
            val programTemplateId = uc.programTemplateId
            // The resource manager must be a DefaultSearchResourceManager; any other
            // implementation makes this cast throw ClassCastException.
            val androidRm = uc.resourceManager as DefaultSearchResourceManager
            val ctx = androidRm.context
            val programCount = searchResult.playlists.nbHits
            // The count goes in twice, once to pick the plural form and once as the format
            // argument, so a count of 3 selects the plural and shows 3.
            val programHeader: String = ctx.getResources().getQuantityString(2131886100, programCount, programCount)
            // Each block reads the result field passed to toLayoutBlock and the header built from
            // that same field's count, so the two must stay paired when steps are edited.
            val programsPaged: PagedBlock<*> = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.playlists, programTemplateId, programHeader), this.language, this.region)
            val podcastTemplateId = uc.podcastTemplateId
            val podcastCount = searchResult.programs.nbHits
            val podcastHeader: String = ctx.getResources().getQuantityString(2131886099, podcastCount, podcastCount)
            val podcastsPaged = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.programs, podcastTemplateId, podcastHeader), this.language, this.region)
            val audiobookTemplateId = uc.audiobookTemplateId
            val audiobookCount = searchResult.podcasts.nbHits
            val audiobookHeader: String = ctx.getResources().getQuantityString(2131886096, audiobookCount, audiobookCount)
            val audiobooksPaged = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.podcasts, audiobookTemplateId, audiobookHeader), this.language, this.region)
            val longClipTemplateId = uc.longClipTemplateId
            val longClipCount = searchResult.audiobooks.nbHits
            val longClipHeader: String = ctx.getResources().getQuantityString(2131886097, longClipCount, longClipCount)
            val longClipsPaged = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.audiobooks, longClipTemplateId, longClipHeader), this.language, this.region)
            val shortClipTemplateId = uc.shortClipTemplateId
            val shortClipCount = searchResult.longClips.nbHits
            val shortClipHeader: String = ctx.getResources().getQuantityString(2131886101, shortClipCount, shortClipCount)
            val shortClipsPaged = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.longClips, shortClipTemplateId, shortClipHeader), this.language, this.region)
            val playlistTemplateId = uc.playlistTemplateId
            val playlistCount = searchResult.shortClips.nbHits
            val playlistHeader: String = ctx.getResources().getQuantityString(2131886098, playlistCount, playlistCount)
            val playlistsPaged = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.shortClips, playlistTemplateId, playlistHeader), this.language, this.region)
            // The arguments are positional: the n-th block built fills the n-th slot, so
            // reordering the steps above changes which result lands in each slot.
            SearchState.AlgoliaSuccess(programsPaged, podcastsPaged, audiobooksPaged, longClipsPaged, shortClipsPaged, playlistsPaged)
        }
    }
}
