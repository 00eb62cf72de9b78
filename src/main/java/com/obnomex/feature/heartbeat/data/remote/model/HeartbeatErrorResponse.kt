/*
 * Body of a failed heartbeat call, made of one required "error" object; HeartbeatRemoteDataSource
 * reads it.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatErrorResponse(
    @Json(name = "error")
    val error: Error,
)
