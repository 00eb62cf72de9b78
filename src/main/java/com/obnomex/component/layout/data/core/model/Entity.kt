package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The entity a layout belongs to: id, metadata and type are all required.
 */
@JsonClass(generateAdapter = true)
data class Entity(
    @Json(name = "id")
    val id: String,
    @Json(name = "metadata")
    val metadata: EntityMetadata,
    @Json(name = "type")
    val type: String
)
