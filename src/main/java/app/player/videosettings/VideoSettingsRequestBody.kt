/*
 * Kotlinx-serializable body wrapping the list of track preferences to send.
 */
package app.player.videosettings

import kotlinx.serialization.Serializable

@Serializable
data class VideoSettingsRequestBody(
    val trackPreferences: List<TrackPreference>,
)
