/*
 * Holds the fields of a live heartbeat session request; every value is required except programId,
 * which may be null.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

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
