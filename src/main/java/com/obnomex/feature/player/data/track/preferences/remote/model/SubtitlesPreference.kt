/*
 * Holds one subtitle choice as two strings: a language and a role.
 */
package com.obnomex.feature.player.data.track.preferences.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubtitlesPreference(
    val subtitleLanguage: String,
    val role: String,
)
