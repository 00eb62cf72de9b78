package search.rule

import serial.h_2

/**
 * Chosen by OptionalFiltersValueSerializer when the JSON element is a string primitive.
 */
@h_2
public data class StringValue(
    public val value: String
) : OptionalFilters
