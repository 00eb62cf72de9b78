/*
 * Immutable Moshi model of a video with five required parts and three nullable ones. The JSON key
 * persistentPictos is read into the property persistentIcons, and the annotation makes Moshi look
 * up VideoJsonAdapter for it.
 */
package com.obnomex.component.layout.data.core.model.player

import com.obnomex.component.layout.data.core.model.Icon
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "images")
    val images: Images,
    @Json(name = "chapters")
    val chapters: List<Chapter>,
    @Json(name = "assets")
    val assets: List<Asset>,
    @Json(name = "progress")
    val progress: Progress,
    @Json(name = "features")
    val features: Features,
    @Json(name = "duration")
    val duration: Long?,
    @Json(name = "originalLanguage")
    val originalLanguage: String?,
    @Json(name = "persistentPictos")
    val persistentIcons: List<Icon>?
)
