package com.obnomex.feature.player.domain.track.subtitle

/**
 * The role of a subtitle track. Stored in the preferences by ordinal; SubtitleRole[i] reads it back.
 */
enum class SubtitleRole {
    NONE,
    CAPTION;

    companion object {
        operator fun get(index: Int): SubtitleRole = entries.getOrElse(index) { NONE }
    }
}
