package com.obnomex.feature.heartbeat.domain.model

/**
 * A replay heartbeat session opened on the heartbeat server.
 */
data class ReplayHeartbeatSession(
    val sessionId: String,
    val clipDuration: Long,
    val uid: String,
    val uidType: String,
)
