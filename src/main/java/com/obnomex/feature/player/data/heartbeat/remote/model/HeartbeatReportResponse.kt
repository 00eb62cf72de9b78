/*
 * Wraps one required ViewInformation value, read from the JSON key view_information.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatReportResponse(
    @Json(name = "view_information") val viewInformation: ViewInformation
)
