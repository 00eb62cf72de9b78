/*
 * Holds playback feature flags and optional video preferences; chromecast and exportable are
 * required, startOver and preferences allow null, and pictureInPicture is true when not supplied
 * to the constructor.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Features(

    @Json(name = "chromecast")
    val chromecast: Boolean,

    @Json(name = "exportable")
    val exportable: Boolean,

    @Json(name = "startOver")
    val startOver: Boolean?,

    @Json(name = "pictureInPicture")
    val pictureInPicture: Boolean = true,

    @Json(name = "preferences")
    val preferences: VideoPreferences?
)
