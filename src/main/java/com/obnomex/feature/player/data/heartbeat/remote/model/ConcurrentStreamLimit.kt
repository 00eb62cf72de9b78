/*
 * Pairs an allowed flag with an error code, mapped from JSON allowed and error_code.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConcurrentStreamLimit(
    @Json(name = "allowed") val allowed: Boolean,
    @Json(name = "error_code") val errorCode: String
)
