/*
 * Reads the locally stored audio and subtitle track preferences and returns them as a pair, audio
 * first, where either side may be null.
 */
package com.obnomex.feature.player.domain.track.usecase

import com.obnomex.feature.player.domain.track.preferences.local.repository.LocalTrackPreferencesRepository

import audio.AudioTrackPreference

import subtitle.SubtitleTrack

import com.obnomex.feature.player.data.track.preferences.local.repository.LocalTrackPreferencesRepositoryImpl

import javax.inject.Inject

class GetLocalTrackPreferencesUseCase @Inject constructor(
    private val localTrackPreferencesRepository: LocalTrackPreferencesRepository
) {
    /**
     * Both reads go through the concrete implementation, so the injected repository must be a
     * LocalTrackPreferencesRepositoryImpl or the cast throws ClassCastException.
     */
    fun getPreferences(): Pair<AudioTrackPreference?, SubtitleTrack?> {
        return Pair(
            (localTrackPreferencesRepository as LocalTrackPreferencesRepositoryImpl).getPreferredAudioTrack(),
            (localTrackPreferencesRepository as LocalTrackPreferencesRepositoryImpl).getPreferredSubtitleTrack()
        )
    }
}
