package com.obnomex.feature.heartbeat.domain.sessionid

/**
 * Takes the id of the current heartbeat session; null when no session runs.
 */
interface SessionIdSupplier {
    var sessionId: String?
}
