package search.rule

import serial.h_2

/**
 * Chosen by OptionalFiltersValueSerializer when the JSON element is an array.
 */
@h_2
public data class ListOfOptionalFiltersValue(
    public val value: List<Any>
) : OptionalFilters
