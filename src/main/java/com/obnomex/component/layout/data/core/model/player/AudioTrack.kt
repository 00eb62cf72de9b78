/*
 * One audio track, with its language and whether it carries audio description, both required.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioTrack(
    @Json(name = "language")
    val language: String,
    @Json(name = "audioDescription")
    val audioDescription: Boolean,
)
