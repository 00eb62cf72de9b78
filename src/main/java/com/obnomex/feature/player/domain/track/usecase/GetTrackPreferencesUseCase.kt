/*
 * Decides which audio and subtitle track preferences apply to a video. When the config flag
 * playerCrossDeviceTrackPreferencesEnabled is on, it converts the track choices carried by the
 * passed VideoPreferences into preference objects, falling back to locally stored values
 * separately for each track. When the flag is off, it ignores the argument and delegates to
 * GetLocalTrackPreferencesUseCase.
 */
package com.obnomex.feature.player.domain.track.usecase

import com.obnomex.feature.player.domain.config.PlayerConfig

import com.obnomex.feature.player.domain.track.preferences.local.repository.LocalTrackPreferencesRepository

import audio.AudioTrackPreference

import subtitle.SubtitleTrack

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.layout.domain.core.model.player.VideoPreferences
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.data.track.preferences.local.repository.LocalTrackPreferencesRepositoryImpl
import com.obnomex.feature.player.domain.track.audio.AudioRole
import com.obnomex.feature.player.domain.track.subtitle.SubtitleRole
import com.obnomex.feature.player.domain.track.subtitle.SubtitleSelectionType

import javax.inject.Inject

class GetTrackPreferencesUseCase @Inject constructor (
    private val playerConfig: PlayerConfig,
    private val getLocalTrackPreferencesUseCase: GetLocalTrackPreferencesUseCase,
    private val localTrackPreferencesRepository: LocalTrackPreferencesRepository,
){

    fun getTrackPreferences(
        preferences: VideoPreferences?,
    ): Pair<AudioTrackPreference?, SubtitleTrack?> {
        // Both casts must hold for the flag to be read. Fallback is per track: an audioTrack with
        // a null textTrack yields the remote audio plus the local subtitle, and a null preferences
        // argument yields local values for both.
        return if (((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerCrossDeviceTrackPreferencesEnabled")) {
            // Remote preferences win, local ones fill in what is missing
            Pair(
                preferences?.audioTrack?.let {
                    // Only the language and the audio-description flag carry over. True maps to
                    // AUDIO_DESCRIPTION and false maps to NONE.
                    AudioTrackPreference(
                        language = it.language,
                        audioRole = if (it.audioDescription) AudioRole.AUDIO_DESCRIPTION else AudioRole.NONE
                    )
                } ?: (localTrackPreferencesRepository as LocalTrackPreferencesRepositoryImpl).getPreferredAudioTrack(),
                preferences?.textTrack?.let {
                    // Only a role of exactly "sdh" becomes CAPTION, so "forced" gives NONE. Remote
                    // subtitles always get DEFAULT as the selection type.
                    SubtitleTrack(
                        language = it.language,
                        subtitleRole = if (it.role == "sdh") SubtitleRole.CAPTION else SubtitleRole.NONE,
                        subtitleSelectionType = SubtitleSelectionType.DEFAULT,
                    )
                } ?: (localTrackPreferencesRepository as LocalTrackPreferencesRepositoryImpl).getPreferredSubtitleTrack()
            )
        } else {
            getLocalTrackPreferencesUseCase.getPreferences()
        }
    }
}
