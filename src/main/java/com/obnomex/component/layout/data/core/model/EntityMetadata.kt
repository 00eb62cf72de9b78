package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Code and title of a layout's entity; both are required.
 */
@JsonClass(generateAdapter = true)
data class EntityMetadata(
    @Json(name = "code")
    val code: String,
    @Json(name = "title")
    val title: String
)
