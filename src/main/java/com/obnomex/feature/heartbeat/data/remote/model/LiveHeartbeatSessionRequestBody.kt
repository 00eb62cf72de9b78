/*
 * Describes the request that opens a live heartbeat session; every property is required except
 * programId, which may be null or left out.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveHeartbeatSessionRequestBody(
    val uid: String,
    val uidType: String,
    val platformCode: String,
    val serviceCode: String,
    val connType: String,
    val clipType: String,
    val clipDuration: Long,
    val channelCode: String,
    val programId: String?
)
