/*
 * Carries one replay heartbeat report, with the same required fields as the live report, except
 * that a numeric clipId takes the place of channelCode.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplayHeartbeatReportRequestBody(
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
    val clipId: Long,
)
