/*
 * Wraps the list of track preferences; the @Json name equals the property name.
 */
package com.obnomex.feature.player.data.track.preferences.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VideoSettings(
    @Json(name = "trackPreferences")
    val trackPreferences: List<TrackPreference>,
)
