/*
 * Clip kinds read from JSON by the string set in each Json annotation, not by the constant name.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ClipType {
    @Json(name = "vi")
    LONG_VIDEO,

    @Json(name = "vc")
    SHORT_VIDEO,

    @Json(name = "podcast")
    PODCAST,

    @Json(name = "audiobook")
    AUDIOBOOK;
}
