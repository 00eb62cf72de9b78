package com.obnomex.feature.player.domain.track.subtitle

/**
 * How a subtitle track gets selected: by the user or default, or forced by the stream.
 */
enum class SubtitleSelectionType {
    DEFAULT,
    FORCED
}
