/*
 * Read from JSON with two required strings, startTitle and endTitle, an optional Int tcResume and
 * an optional nested Live.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Progress(
        @Json(name = "startTitle") val startTitle: String,
        @Json(name = "endTitle") val endTitle: String,
        @Json(name = "tcResume") val tcResume: Int?,
        @Json(name = "live") val live: Live?,
)
