package com.obnomex.component.layout.data.core.model.player

import nr.Json
import nr.JsonClass

/**
 * Both tracks are optional; a missing key and a JSON null both give null.
 */
@JsonClass(generateAdapter = true)
data class VideoPreferences(
    @Json(name = "audioTrack")
    val audioTrack: AudioTrack?,
    @Json(name = "textTrack")
    val textTrack: TextTrack?
)
