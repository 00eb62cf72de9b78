package com.obnomex.feature.heartbeat.domain.model

/**
 * A live heartbeat session opened on the heartbeat server.
 */
data class LiveHeartbeatSession(
    val sessionId: String,
    val programId: String,
    val uid: String,
    val uidType: String,
)
