/*
 * Optional-filters value for a single JSON string, selected by OptionalFiltersValueSerializer.
 */
package search.rule

import kotlinx.serialization.Serializable

@Serializable
public data class StringValue(
    public val value: String
) : OptionalFilters
