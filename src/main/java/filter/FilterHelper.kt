/*
 * Adds a non-negated facet filter with no score for name equal to value; an identical filter added
 * twice is kept once by the set.
 */
package filter

import com.algolia.search.model.filter.Filter
import com.algolia.search.model.Attribute

object FilterHelper {
  fun addFilter(
    searchFilters: SearchFilters,
    name: String,
    value: String
  ) {
    searchFilters.filters.add(
      Filter.Facet(
        Attribute(name),
        value,
        null,
        false
      )
    )
  }
}
