/*
 * Holds an integer status and a message, both required when read from JSON.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "status") val status: Int,
    @Json(name = "message") val message: String
)
