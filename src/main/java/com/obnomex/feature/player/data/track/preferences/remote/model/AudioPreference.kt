/*
 * Holds one audio track choice: a language string and an audio-description flag.
 */
package com.obnomex.feature.player.data.track.preferences.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AudioPreference(
    val audioLanguage: String,
    val audioDescription: Boolean,
)
