/*
 * Turns a multi-category search result into a search state. If all six categories have zero hits
 * the result is Empty. Otherwise every category is built the same way: its template id and a
 * pluralised header come from the use case, and the layout block is wrapped as a paged block with
 * the section code and query. The six blocks then go into AlgoliaSuccess.
 */
package search.result

import com.obnomex.feature.search.domain.usecase.SearchAllUseCase
import com.obnomex.feature.search.presentation.DefaultSearchResourceManager
import layout.paged.PagedBlock
import search2.Empty
import search2.MultiSearchResult
import search2.SearchState

class SearchResultsMapper(
    val useCase: SearchAllUseCase,
    val sectionCode: String,
    val submittedQuery: String
) : io.reactivex.rxjava3.functions.Function<MultiSearchResult, SearchState> {
    override fun apply(searchResult: MultiSearchResult): SearchState {
        // The result is Empty only when every count is zero. For example, 3 program hits and 0
        // elsewhere still builds all six blocks, and the five empty ones get zero-count headers.
        val allEmpty = searchResult.playlists.nbHits == 0 &&
            searchResult.programs.nbHits == 0 &&
            searchResult.podcasts.nbHits == 0 &&
            searchResult.audiobooks.nbHits == 0 &&
            searchResult.longMedia.nbHits == 0 &&
            searchResult.shortMedia.nbHits == 0
        return if (allEmpty) {
            Empty
        } else {
            val useCase = this.useCase
            val uc = useCase
            val programTemplateId = uc.programTemplateId
            // The use case's resource manager must be a DefaultSearchResourceManager to supply a
            // Context, otherwise this cast throws.
            val androidRm = uc.resourceManager as DefaultSearchResourceManager
            val ctx = androidRm.context
            val programCount = searchResult.programs.nbHits
            // The count both selects the plural form and fills the format argument, so 1 and 5
            // hits can give different wordings.
            val programHeader: String = ctx.getResources().getQuantityString(2131886100, programCount, programCount)
            // Each category repeats this step with its own template id, header, layout block,
            // section code and query.
            val programsPaged: PagedBlock = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.programs, programTemplateId, programHeader), this.sectionCode, this.submittedQuery)
            val podcastTemplateId = uc.podcastTemplateId
            val podcastCount = searchResult.podcasts.nbHits
            val podcastHeader: String = ctx.getResources().getQuantityString(2131886099, podcastCount, podcastCount)
            val podcastsPaged = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.podcasts, podcastTemplateId, podcastHeader), this.sectionCode, this.submittedQuery)
            val audiobookTemplateId = uc.audiobookTemplateId
            val audiobookCount = searchResult.audiobooks.nbHits
            val audiobookHeader: String = ctx.getResources().getQuantityString(2131886096, audiobookCount, audiobookCount)
            val audiobooksPaged = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.audiobooks, audiobookTemplateId, audiobookHeader), this.sectionCode, this.submittedQuery)
            val longClipTemplateId = uc.longClipTemplateId
            val longClipCount = searchResult.longMedia.nbHits
            val longClipHeader: String = ctx.getResources().getQuantityString(2131886097, longClipCount, longClipCount)
            val longClipsPaged = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.longMedia, longClipTemplateId, longClipHeader), this.sectionCode, this.submittedQuery)
            val shortClipTemplateId = uc.shortClipTemplateId
            val shortClipCount = searchResult.shortMedia.nbHits
            val shortClipHeader: String = ctx.getResources().getQuantityString(2131886101, shortClipCount, shortClipCount)
            val shortClipsPaged = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.shortMedia, shortClipTemplateId, shortClipHeader), this.sectionCode, this.submittedQuery)
            val playlistTemplateId = uc.playlistTemplateId
            val playlistCount = searchResult.playlists.nbHits
            val playlistHeader: String = ctx.getResources().getQuantityString(2131886098, playlistCount, playlistCount)
            val playlistsPaged = SearchAllUseCase.createPagedBlock(useCase, useCase.toLayoutBlock(searchResult.playlists, playlistTemplateId, playlistHeader), this.sectionCode, this.submittedQuery)
            // The argument order is programs, podcasts, audiobooks, long media, short media,
            // playlists, which differs from the order of the emptiness check.
            SearchState.AlgoliaSuccess(programsPaged, podcastsPaged, audiobooksPaged, longClipsPaged, shortClipsPaged, playlistsPaged)
        }
    }
}
