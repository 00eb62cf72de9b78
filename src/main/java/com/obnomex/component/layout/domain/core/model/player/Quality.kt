package com.obnomex.component.layout.domain.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Relies on Moshi's built-in enum adapter, which matches the lowercase names exactly. Any other
 * string, including "HD", fails parsing.
 */
@JsonClass(generateAdapter = false)
enum class Quality {
    @Json(name = "hd") HD,
    @Json(name = "sd") SD,
    @Json(name = "unknown") UNKNOWN
}
