package com.obnomex.feature.player.domain.track.audio

/**
 * The role of an audio track. Stored in the preferences by ordinal; AudioRole[i] reads it back.
 */
enum class AudioRole {
    NONE,
    AUDIO_DESCRIPTION;

    companion object {
        operator fun get(index: Int): AudioRole = entries.getOrElse(index) { NONE }
    }
}
