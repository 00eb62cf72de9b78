/*
 * Wraps one required ConcurrentStreamLimit, which is read from and written to the JSON key csl.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewInformation(
    @Json(name = "csl") val csl: ConcurrentStreamLimit
)
