package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an icon with name, caption, type...
 *
 * @property caption The icon caption.
 * @property name The icon name.
 * @property type The icon [type][IconType].
 */

@JsonClass(generateAdapter = true)
data class Icon(
    @Json(name = "caption") val caption: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: IconType,
)
