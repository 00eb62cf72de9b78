package search2

/**
 * Additional properties of a search result item
 */
data class SearchHitMetaData(
    val itemType: String
)
