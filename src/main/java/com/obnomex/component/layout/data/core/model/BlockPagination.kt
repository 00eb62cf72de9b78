/*
 * Carries an optional next page number that defaults to null when absent.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockPagination(
    @Json(name = "nextPage") val nextPage: Int? = null
)
