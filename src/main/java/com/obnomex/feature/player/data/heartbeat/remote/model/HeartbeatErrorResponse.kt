/*
 * Wraps one required Error object found under the JSON error key.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatErrorResponse(
    @Json(name = "error") val error: Error
)
