/*
 * Contract of the heartbeat data layer. Each call suspends and answers with a Result. A live
 * session is opened per channel and a replay session per clip, and each report names its session
 * by channel code or clip id together with the session id. storeHeartbeat and storeLocalHeartbeat
 * keep heartbeat data apart from the report calls.
 */
package com.obnomex.feature.heartbeat.domain.repository

import app.core2.Result
import app.heartbeat5.EventSource
import com.obnomex.feature.heartbeat.domain.model.LiveHeartbeatSession
import com.obnomex.feature.heartbeat.domain.model.ReplayHeartbeatSession

/**
 * Opens heartbeat sessions, sends their reports and keeps the heartbeats sent while offline.
 */
interface HeartbeatRepository {

    /**
     * programId may be null for live playback, unlike in startReplaySession, where it is required.
     */
    suspend fun startLiveSession(
        uid: String,
        uidType: String,
        serviceCode: String,
        connType: String,
        channelCode: String,
        clipType: String,
        clipDuration: Long,
        programId: String?
    ): Result<LiveHeartbeatSession>

    /**
     * Stores session data under a profile id and a creation time, answering with a Long value.
     */
    suspend fun storeHeartbeat(profileId: String, createdDate: Long, sessionData: String): Result<Long>

    suspend fun startReplaySession(
        uid: String,
        uidType: String,
        serviceCode: String,
        connType: String,
        contentCustomerKey: String?,
        programId: String,
        clipDuration: Long,
        clipType: String,
        clipId: Long,
        videoId: String
    ): Result<ReplayHeartbeatSession>

    /**
     * Takes the same values as sendReplayReport except that the session is named by channelCode
     * instead of clipId.
     */
    suspend fun sendLiveReport(
        channelCode: String,
        sessionId: String,
        uid: String,
        uidType: String,
        tc: Long,
        tcRelative: Long,
        sequenceNumber: Int,
        file: String,
        bitrate: Long,
        bufferSize: Long
    ): Result<EventSource>

    suspend fun storeLocalHeartbeat(sessionId: Long, view: String): Result<Unit>

    /**
     * Reports on a replay session, named by its clip id and session id, with the same playback
     * values as a live report.
     */
    suspend fun sendReplayReport(
        clipId: Long,
        sessionId: String,
        uid: String,
        uidType: String,
        tc: Long,
        tcRelative: Long,
        sequenceNumber: Int,
        file: String,
        bitrate: Long,
        bufferSize: Long
    ): Result<EventSource>
}
