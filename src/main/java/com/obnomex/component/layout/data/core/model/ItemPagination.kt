/*
 * Describes item paging with required itemsPerPage and totalItems counts and a nextPage number
 * that may be missing or null.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemPagination(
    @Json(name = "itemsPerPage")
    val itemsPerPage: Int,

    @Json(name = "nextPage")
    val nextPage: Int?,

    @Json(name = "totalItems")
    val totalItems: Int
)
