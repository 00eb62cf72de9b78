/*
 * Serializable track choice with an original language, audio settings and optional subtitles; the
 * subtitles default to null, so the input may leave them out.
 */
package app.player.videosettings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Md.f")
data class TrackPreference(
    val originalLanguage: String,
    val audioPreference: AudioPreference,
    val subtitlesPreference: SubtitlesPreference? = null,
)
