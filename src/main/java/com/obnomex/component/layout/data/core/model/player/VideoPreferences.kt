/*
 * Holds an optional audio track and an optional text track, both mapped by Moshi under same-named
 * JSON keys.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPreferences(
    @Json(name = "audioTrack")
    val audioTrack: AudioTrack?,
    @Json(name = "textTrack")
    val textTrack: TextTrack?
)
