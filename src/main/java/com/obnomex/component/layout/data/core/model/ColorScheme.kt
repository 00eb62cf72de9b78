package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
