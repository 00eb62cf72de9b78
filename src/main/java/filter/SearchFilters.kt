/*
 * A BaseQuery that holds a mutable set of facet filters, empty by default.
 */
package filter

import com.algolia.search.model.filter.Filter

class SearchFilters(val filters: MutableSet<Filter.Facet> = mutableSetOf()) : BaseQuery() {
    
    companion object
    
}
