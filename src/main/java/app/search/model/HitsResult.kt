/*
 * Holds an Algolia search response as one kind of MultiSearchResultType; toString labels it Hits.
 */
package app.search.model

import com.algolia.search.model.response.ResponseSearch

data class HitsResult(
    val response: ResponseSearch
) : MultiSearchResultType {
    override fun toString(): String = "Hits(response=$response)"
}
