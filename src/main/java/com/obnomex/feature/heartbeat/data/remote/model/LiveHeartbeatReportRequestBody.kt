/*
 * Carries one live heartbeat report as an immutable value whose eleven properties are all
 * non-null, so its JSON adapter rejects input that omits or nulls any of them.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveHeartbeatReportRequestBody(
    val sessionId: String,
    val uid: String,
    val uidType: String,
    val platformCode: String,
    val tc: Long,
    val tcRelative: Long,
    val sequenceNumber: Int,
    val file: String,
    val bitrate: Long,
    val bufferSize: Long,
    val channelCode: String
)
