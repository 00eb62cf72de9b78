/*
 * Holds the single required csl value, read from and written to the JSON key csl.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewInformation(
    @Json(name = "csl") val csl: ConcurrentStreamLimit
)
