/*
 * Holds one paginated SearchResult for each of six content categories.
 */
package search2

data class MultiSearchResult(
    val programs: SearchResult,
    val podcasts: SearchResult,
    val audiobooks: SearchResult,
    val longMedia: SearchResult,
    val shortMedia: SearchResult,
    val playlists: SearchResult
)
