package com.obnomex.component.layout.data.core.model

import moshi.Json
import moshi.JsonClass

/**
 * The different color scheme values
 */
@JsonClass(generateAdapter = false)
enum class ColorScheme {
    /**
     * Light color scheme
     */
    @Json(name = "light")
    LIGHT,

    /**
     * Dark color scheme
     */
    @Json(name = "dark")
    DARK,
}
