/*
 * Session start response; with no @Json name, the JSON key is sessionId itself.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatSessionResponse(
    val sessionId: String,
)
