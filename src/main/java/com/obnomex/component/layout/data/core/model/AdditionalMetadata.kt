/*
 * Holds a title and a details text, both required and non-null when read from JSON.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalMetadata(
    @Json(name = "title") val title: String,
    @Json(name = "details") val details: String
)
