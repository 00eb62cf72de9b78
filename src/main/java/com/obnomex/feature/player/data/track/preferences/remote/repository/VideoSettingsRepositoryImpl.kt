/*
 * Saves audio and subtitle track choices for a media item by building an AudioSubtitleTrackLoader
 * with both tracks, the media id and this repository, then invoking it as a suspend call. The
 * server is a public property, so the loader can use it through the repository it receives.
 */
package com.obnomex.feature.player.data.track.preferences.remote.repository

import com.obnomex.feature.player.data.track.preferences.remote.api.VideoSettingsServer
import com.obnomex.feature.player.domain.track.preferences.remote.repository.VideoSettingsRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import app.player.audio.AudioTrack
import player.video.settings.AudioSubtitleTrackLoader
import subtitle.SubtitleTrack
import javax.inject.Inject

class VideoSettingsRepositoryImpl @Inject constructor(
    val server: VideoSettingsServer,
    dispatcher: DispatcherProvider,
) : VideoSettingsRepository {

    /**
     * Sends the user's chosen audio and subtitle tracks for mediaId to the video settings server.
     */
    suspend fun saveTrackPreferences(audioTrack: AudioTrack, subtitleTrack: SubtitleTrack?, mediaId: String) =
        AudioSubtitleTrackLoader(audioTrack, subtitleTrack, mediaId, this).invoke()
}
