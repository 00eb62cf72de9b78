package search2

/**
 * Search hits with pagination information
 */
data class SearchResult(
    val hits: List<SearchHit>,
    val nbHits: Int,
    val page: Int,
    val nbPages: Int,
    val hitsPerPage: Int
)
