/*
 * Optional-filters value that holds a JSON array's elements, each serialized contextually.
 */
package search.rule

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public data class ListOfOptionalFiltersValue(
    public val value: List<@Contextual Any>
) : OptionalFilters
