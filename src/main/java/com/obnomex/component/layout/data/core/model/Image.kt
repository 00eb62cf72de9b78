package com.obnomex.component.layout.data.core.model

import com.obnomex.utils.json.adapters.StringRatio
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an image asset with caption, id, ratio...
 *
 * @property caption The image caption.
 * @property id The image identifier.
 * @property ratio The image aspect ratio.
 * @property idsByRatio The alternate image identifiers by ratio.
 */
@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "caption") val caption: String,
    @Json(name = "id") val id: String,
    @Json(name = "ratio")
    @StringRatio
    val ratio: Float,
    @Json(name = "idsByRatio") val idsByRatio: Map<String, String>?
)
