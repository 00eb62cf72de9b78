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
     * with() resolves indexNameFactory and searchClient on searchAlgoliaServer, and the mapped
     * response is the return value.
     */
    suspend operator fun invoke() = with(searchAlgoliaServer) {
        // resolve index name
        val fullIndexName = indexNameFactory.create(id)
        // get index
        val index = searchClient.initIndex(fullIndexName)
        // query Algolia server
        val algoliaResult = index.search(
            com.obnomex.feature.search.data.SearchAlgoliaServer.buildQuery(
                page = page,
                hitsPerPage = hitsPerPage,
                searchAlgoliaServer = searchAlgoliaServer,
                queryText = queryText,
                itemType = itemType
            )
        )

        // map result
        com.obnomex.feature.search.data.SearchAlgoliaServer.mapResponse(this, algoliaResult)
    }
}
