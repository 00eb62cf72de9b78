/*
 * Immutable data with eleven values that Moshi maps to and from JSON; contentCustomerKey is the
 * only one that may be null.
 */
package com.obnomex.feature.heartbeat.data.remote.model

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
