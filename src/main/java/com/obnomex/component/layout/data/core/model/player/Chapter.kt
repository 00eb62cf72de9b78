/*
 * Describes one timed playback segment with start and end offsets, a kind and an optional title,
 * mapped from JSON keys tcStart, tcEnd, type and title.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chapter(

    /** Start timecode in seconds. */
    @Json(name = "tcStart")
    val tcStartInSeconds: Int,

    /** End timecode in seconds. */
    @Json(name = "tcEnd")
    val tcEndInSeconds: Int,

    @Json(name = "type")
    val type: ChapterType,

    @Json(name = "title")
    val title: String? = null
)
