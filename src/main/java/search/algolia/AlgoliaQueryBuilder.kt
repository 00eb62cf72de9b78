/*
 * Fills an Algolia Query with the search text, page and hits per page. It limits hits to those
 * whose item type facet and server platform facet both match. Applied as a (Query) -> Unit, it
 * changes the query it is given.
 */
package search.algolia

import com.algolia.search.dsl.facetFilters
import com.algolia.search.model.search.Query
import com.obnomex.feature.search.data.SearchAlgoliaServer

class AlgoliaQueryBuilder(
    private val _page: Int,
    private val _hitsPerPage: Int,
    private val _server: SearchAlgoliaServer,
    private val _queryText: String,
    private val _itemType: String,
) : (Query) -> Unit {
    override fun invoke(query: Query) {
        query.query = _queryText
        query.page = _page
        query.hitsPerPage = _hitsPerPage

        // both facets have to match (AND group)
        query.facetFilters {
            and {
                facet("metadata.item_type", _itemType)
                facet("metadata.platforms_assets", _server.platform)
            }
        }
    }
}
