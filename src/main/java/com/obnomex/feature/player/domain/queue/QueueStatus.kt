package com.obnomex.feature.player.domain.queue

/**
 * The status of a playback queue.
 */
enum class QueueStatus {
    PLAYING,
    PAUSED,
    COMPLETED,
}
