package app.heartbeat5

import kotlinx.serialization.Serializable

// Use @Serializable to automatically generate serialization code
@Serializable
data class HeartbeatView(
    val localTimestamp: Long,
    val sequenceNumber: Int,
    val tc: Long,
    val tcRelative: Long,
    val bitrate: Long,
    val droppedFrames: Int
)
