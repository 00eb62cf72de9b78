package com.obnomex.feature.heartbeat.domain.sessionid

/**
 * Gives the id of the current heartbeat session; null when no session runs.
 */
interface SessionIdProvider {
    val sessionId: String?
}
