package search.algolia

import com.obnomex.feature.search.data.SearchAlgoliaServer

class SearchAlgoliaRequest(
    private val searchAlgoliaServer: SearchAlgoliaServer,
    private val id: String,
    private val queryText: String,
    private val itemType: String,
    private val page: Int,
    private val hitsPerPage: Int,
) {
    /**
     * with() resolves config, searchClient, createQuery and toSearchResult on searchAlgoliaServer, and the mapped
     * response is the return value.
     */
    suspend operator fun invoke() = with(searchAlgoliaServer) {
        // resolve index name
        val fullIndexName = config.getIndexName(id)
        // get index
        val index = searchClient.initIndex(fullIndexName)
        // query Algolia server
        val algoliaResult = index.search(
            createQuery(
                page = page,
                hitsPerPage = hitsPerPage,
                query = queryText,
                contentType = itemType
            )
        )

        // map result
        toSearchResult(algoliaResult)
    }
}
