/*
 * Builds a one-entry track-preference request from the chosen audio track and an optional subtitle
 * track, then sends it through VideoSettingsFetcher on Dispatchers.IO. Languages are turned into
 * three-letter codes with Locale.getISO3Language, for example "en" to "eng". The fetcher's Result
 * is returned unchanged.
 */
package player.video.settings

import app.core2.Result
import app.player.audio.AudioTrack
import app.player.videosettings.AudioPreference
import app.player.videosettings.SubtitlesPreference
import app.player.videosettings.TrackPreference
import app.player.videosettings.VideoSettingsRequestBody
import subtitle.SubtitleTrack
import com.obnomex.feature.player.data.track.preferences.remote.repository.VideoSettingsRepositoryImpl
import com.obnomex.feature.player.domain.track.audio.AudioRole
import com.obnomex.feature.player.domain.track.subtitle.SubtitleRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class AudioSubtitleTrackLoader(
    private val audioTrack: AudioTrack,
    private val subtitleTrack: SubtitleTrack?,
    private val mediaId: String,
    private val repository: VideoSettingsRepositoryImpl
) {
    suspend operator fun invoke(): Result<Unit> {
        // A null audio language returns a Failure before any request is made. getISO3Language
        // throws MissingResourceException when no three-letter code exists.
        val audioTrackLanguage = audioTrack.language?.let { Locale(it).getISO3Language() }
            ?: return Result.Failure(IllegalArgumentException("Audio track language is null"))
        val audioPreference = AudioPreference(
            audioLanguage = audioTrackLanguage,
            audioDescription = audioTrack.audioRole == AudioRole.AUDIO_DESCRIPTION
        )
        // A missing subtitle track or language makes the preference null, and the request is still
        // sent. CAPTION maps to "sdh" and any other role to "standard".
        val subtitlePreference = subtitleTrack?.language?.let { Locale(it).getISO3Language() }?.let { language ->
            SubtitlesPreference(
                subtitleLanguage = language,
                role = if (subtitleTrack.subtitleRole == SubtitleRole.CAPTION) "sdh" else "standard"
            )
        }

        return withContext(Dispatchers.IO) {
            VideoSettingsFetcher(
                repository = repository,
                request = VideoSettingsRequestBody(
                    trackPreferences = listOf(
                        TrackPreference(
                            originalLanguage = mediaId,
                            audioPreference = audioPreference,
                            subtitlesPreference = subtitlePreference
                        )
                    )
                )
            ).invoke()
        }
    }
}
