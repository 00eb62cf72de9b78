package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Content of a concurrent block: only its item pagination, which is required.
 */
@JsonClass(generateAdapter = true)
data class ConcurrentBlockContent(
    @Json(name = "pagination")
    val pagination: ItemPagination
)
