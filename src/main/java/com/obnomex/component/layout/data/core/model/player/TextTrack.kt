/*
 * A text track read from JSON with two required, non-null strings: language and role.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextTrack(
        @Json(name = "language") val language: String,
        @Json(name = "role") val role: String
)
