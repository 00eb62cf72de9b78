/*
 * Describes a video entry read by a Moshi-generated adapter. The JSON key pictos fills icons, and
 * id, icons, video and clipType are non-null while the remaining fields accept null.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoContent(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "extraTitle")
    val extraTitle: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "pictos")
    val icons: List<Icon>,
    @Json(name = "image")
    val image: Image?,
    @Json(name = "episode")
    val episode: Int?,
    @Json(name = "season")
    val season: Int?,
    @Json(name = "video")
    val video: VideoItem,
    @Json(name = "clipType")
    val clipType: ClipType
)
