/*
 * Holds an Algolia search-for-facets response as one kind of MultiSearchResultType; toString
 * labels it Facets.
 */
package app.search.model

import com.algolia.search.model.response.ResponseSearchForFacets

data class FacetsResult(
    val response: ResponseSearchForFacets
) : MultiSearchResultType {
    override fun toString(): String = "Facets(response=$response)"
}
