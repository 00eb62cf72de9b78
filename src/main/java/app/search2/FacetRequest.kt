/*
 * Query on one index that also names a facet attribute and, if wanted, a facet value; indexName
 * and query fulfil IndexedQuery.
 */
package app.search2

import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.search.Query

class FacetRequest(
    override val indexName: IndexName,
    override val query: Query,
    val facetAttribute: Attribute,
    val facetValue: String? = null,
) : IndexedQuery
