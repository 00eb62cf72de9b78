package filter

import app.facet.FilterModels

/**
 * This filter set is mutable, and FilterHelper.addFilter appends to it.
 */
class SearchFilters(val filters: MutableSet<FilterModels.AttributeFilter> = mutableSetOf()) : BaseQuery() {
    
    companion object
    
}
