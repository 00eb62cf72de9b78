/*
 * Report response holding one required view_information object of type ViewInformation.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatReportResponse(
    @Json(name = "view_information")
    val viewInformation: ViewInformation,
)
