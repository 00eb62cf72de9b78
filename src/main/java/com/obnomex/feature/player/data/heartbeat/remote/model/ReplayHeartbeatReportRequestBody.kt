/*
 * Holds a replay heartbeat report: eleven required, non-null values, the last being a Long clipId.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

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
    val clipId: Long
)
