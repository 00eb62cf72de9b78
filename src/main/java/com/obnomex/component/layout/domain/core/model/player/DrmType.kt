package com.obnomex.component.layout.domain.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's built-in enum adapter maps these lowercase names. Any other string fails to parse.
 */
@JsonClass(generateAdapter = false)
enum class DrmType {

    @Json(name = "hardware")
    HARDWARE,

    @Json(name = "software")
    SOFTWARE,

    @Json(name = "unknown")
    UNKNOWN
}
