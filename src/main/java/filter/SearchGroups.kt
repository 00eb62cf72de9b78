/*
 * Holds filter groups as a read-only Set, which is empty by default.
 */
package filter

import app.facet.FilterGroup

class SearchGroups(val groups: Set<FilterGroup> = mutableSetOf()) {
  
  companion object
  
}
