/*
 * Holds one watch-next entry as parsed from JSON, with @Json names matching the property names.
 * programId, image, title, description and target are required, while videoId, secondaryTitle,
 * seasonNumber and episodeNumber may be null.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvWatchNext(
    @Json(name = "videoId")
    val videoId: String?,
    @Json(name = "programId")
    val programId: String,
    @Json(name = "image")
    val image: Image,
    @Json(name = "title")
    val title: String,
    @Json(name = "secondaryTitle")
    val secondaryTitle: String?,
    @Json(name = "description")
    val description: String,
    @Json(name = "target")
    val target: Target,
    @Json(name = "seasonNumber")
    val seasonNumber: Int?,
    @Json(name = "episodeNumber")
    val episodeNumber: Int?
)
