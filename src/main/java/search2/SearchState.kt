/*
 * Sealed set of search outcomes: LayoutSuccess carries only the query, and AlgoliaSuccess carries
 * one PagedBlock for each of six content categories.
 */
package search2

import layout.paged.PagedBlock

sealed class SearchState {
    data class LayoutSuccess (
        val query: String
    ) : SearchState()
    data class AlgoliaSuccess (
        val programs: PagedBlock,
        val podcasts: PagedBlock,
        val audiobooks: PagedBlock,
        val longClips: PagedBlock,
        val shortClips: PagedBlock,
        val playlists: PagedBlock,
    ) : SearchState()
}
