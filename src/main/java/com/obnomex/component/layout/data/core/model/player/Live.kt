/*
 * Two Long timestamps read from JSON: the start is required and non-null, and the end may be
 * absent or null.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Live(
        @Json(name = "startTimestamp") val startTimestamp: Long,
        @Json(name = "endTimestamp") val endTimestamp: Long?
)
