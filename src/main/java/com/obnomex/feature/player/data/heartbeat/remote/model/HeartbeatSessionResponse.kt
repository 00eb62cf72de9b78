/*
 * Holds the session id read from the JSON key sessionId.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatSessionResponse(
    val sessionId: String
)
