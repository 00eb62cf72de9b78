/*
 * Persists the chosen audio and subtitle tracks. It always writes them to local preferences first,
 * through two editors applied one after the other. Then, only when a video id is given and the
 * playerCrossDeviceTrackPreferencesEnabled flag is on, it also hands them to the remote video
 * settings repository.
 */
package com.obnomex.feature.player.domain.track.usecase

import com.obnomex.feature.player.domain.config.PlayerConfig

import com.obnomex.feature.player.domain.track.preferences.remote.repository.VideoSettingsRepository

import com.obnomex.feature.player.domain.track.preferences.local.repository.LocalTrackPreferencesRepository

import audio.AudioTrackPreference

import subtitle.SubtitleTrack

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.data.track.preferences.local.repository.LocalTrackPreferencesRepositoryImpl
import com.obnomex.feature.player.data.track.preferences.remote.repository.VideoSettingsRepositoryImpl

import javax.inject.Inject

class SaveTrackPreferencesUseCase @Inject constructor (
    private val playerConfig: PlayerConfig,
    private val videoSettingsRepository: VideoSettingsRepository,
    private val localTrackPreferencesRepository: LocalTrackPreferencesRepository
) {
    suspend fun saveTrackPreferences(
        videoId: String?,
        audioTrack: AudioTrackPreference,
        subtitleTrack: SubtitleTrack?,
    ){
        // The concrete implementation supplies both the preferences store and the context for key
        // lookup. Injecting any other implementation makes this cast throw before anything is
        // saved.
        val localTrackPreferencesRepositoryImpl = localTrackPreferencesRepository as LocalTrackPreferencesRepositoryImpl
        // Preference keys come from string resources
        val audioEditor = localTrackPreferencesRepositoryImpl.getPreferences().edit()
        val context = localTrackPreferencesRepositoryImpl.context
        audioEditor.putString(context.getString(2132018343), audioTrack.language)
        // The role is stored as an enum ordinal, so reordering the AudioRole constants changes the
        // meaning of values already saved.
        audioEditor.putInt(context.getString(2132018344), audioTrack.audioRole.ordinal)
        audioEditor.apply()
        val subtitleEditor = localTrackPreferencesRepositoryImpl.getPreferences().edit()
        // With a null subtitle track, putString receives null, which removes the language entry,
        // and the role falls back to ordinal 0. That makes "no subtitle" store the same role as
        // the first SubtitleRole constant.
        subtitleEditor.putString(context.getString(2132018346), subtitleTrack?.language)
        subtitleEditor.putInt(context.getString(2132018347), subtitleTrack?.subtitleRole?.ordinal ?: 0)
        subtitleEditor.apply()

        // A null video id skips the remote save even when the flag is on. The local write above
        // has already happened either way.
        if (videoId != null) {
            if (((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerCrossDeviceTrackPreferencesEnabled")) {
                (videoSettingsRepository as VideoSettingsRepositoryImpl).saveTrackPreferences(
                    audioTrack,
                    subtitleTrack,
                    videoId
                )
            }
        }
    }
}
