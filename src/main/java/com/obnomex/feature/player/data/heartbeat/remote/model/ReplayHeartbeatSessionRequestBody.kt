/*
 * Carries eleven fields that Moshi reads and writes as one JSON object through a generated
 * adapter. Only contentCustomerKey may be null, so every other field must be present.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplayHeartbeatSessionRequestBody(
    val uid: String,
    val uidType: String,
    val platformCode: String,
    val serviceCode: String,
    val connType: String,
    val contentCustomerKey: String?,
    val programId: String,
    val clipId: Long,
    val clipType: String,
    val clipDuration: Long,
    val videoId: String
)
