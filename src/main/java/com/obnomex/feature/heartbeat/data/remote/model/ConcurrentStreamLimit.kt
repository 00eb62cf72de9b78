/*
 * Moshi model of a JSON object with a boolean "allowed" and a string "error_code", both required.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConcurrentStreamLimit(
    @Json(name = "allowed")
    val allowed: Boolean,
    @Json(name = "error_code")
    val errorCode: String,
)
