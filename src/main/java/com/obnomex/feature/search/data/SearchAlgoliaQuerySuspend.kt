/*
 * Runs one Algolia multi-query for a section and a query text. It sends one request per
 * SearchAlgoliaServer.ItemType to the section's index, then builds a MultiSearchResult from the
 * responses.
 */
package com.obnomex.feature.search.data

import com.algolia.search.model.multipleindex.IndexQuery
import com.algolia.search.model.multipleindex.MultipleQueriesStrategy
import com.algolia.search.model.response.ResponseSearch
import search2.MultiSearchResult

class SearchAlgoliaQuerySuspend(
    private val server: SearchAlgoliaServer,
    private val sectionCode: String,
    private val query: String
) {

    suspend operator fun invoke() : MultiSearchResult {
        val indexName = server.config.getIndexName(sectionCode)
        // Each request is in ItemType declaration order and asks for page 0 with 20 hits, passing
        // that type's value as contentType.
        val requests = SearchAlgoliaServer.ItemType.entries.map {
            IndexQuery(
                query = server.createQuery(page = 0, hitsPerPage = 20, query = query, contentType = it.value),
                indexName = indexName
            )
        }

        val algoliaResult = server.searchClient.search(requests, MultipleQueriesStrategy.None)

        // Results are read by position, so indexes 0 to 5 must match the ItemType order. A
        // response that is not a ResponseSearch throws ClassCastException.
        return MultiSearchResult(
            programs       = server.toSearchResult(algoliaResult.results[0].response as ResponseSearch),
            podcasts= server.toSearchResult(algoliaResult.results[1].response as ResponseSearch),
            audiobooks     = server.toSearchResult(algoliaResult.results[2].response as ResponseSearch),
            longMedia      = server.toSearchResult(algoliaResult.results[3].response as ResponseSearch),
            shortMedia     = server.toSearchResult(algoliaResult.results[4].response as ResponseSearch),
            playlists      = server.toSearchResult(algoliaResult.results[5].response as ResponseSearch)
        )
    }
}
