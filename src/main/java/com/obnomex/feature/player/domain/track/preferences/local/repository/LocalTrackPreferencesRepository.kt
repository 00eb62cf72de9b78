package com.obnomex.feature.player.domain.track.preferences.local.repository

import app.player.audio.AudioTrack
import subtitle.SubtitleTrack

/**
 * The audio and subtitle tracks the user chose last, kept on the device; null when none was kept.
 */
interface LocalTrackPreferencesRepository {
    fun getPreferredAudioTrack(): AudioTrack?

    fun getPreferredSubtitleTrack(): SubtitleTrack?
}
