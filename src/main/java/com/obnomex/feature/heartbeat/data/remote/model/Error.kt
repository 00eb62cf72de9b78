/*
 * Required status code and message nested under "error" in a heartbeat error body.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "status")
    val status: Int,
    @Json(name = "message")
    val message: String,
)
