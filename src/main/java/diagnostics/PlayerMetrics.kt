/*
 * Captures playback state, position, duration, buffering and speed, and only the player state may
 * be null.
 */
package diagnostics

import app.player4.PlayerState

data class PlayerMetrics(
    val playerState: PlayerState?,
    val currentPosition: Long,
    val totalDuration: Long,
    val bufferedPosition: Long,
    val bufferedDuration: Long,
    val bufferedPercentage: Int,
    val playbackSpeed: Float
)
