/*
 * Carries the track preference list sent in a request body.
 */
package com.obnomex.feature.player.data.track.preferences.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VideoSettingsRequestBody(
    val trackPreferences: List<TrackPreference>,
)
