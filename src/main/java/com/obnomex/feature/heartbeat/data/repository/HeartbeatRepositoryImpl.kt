package com.obnomex.feature.heartbeat.data.repository

import com.obnomex.feature.heartbeat.data.local.datasource.HeartbeatLocalDataSource
import com.obnomex.feature.heartbeat.data.remote.datasource.HeartbeatRemoteDataSource
import com.obnomex.feature.heartbeat.data.remote.model.LiveHeartbeatReportRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.LiveHeartbeatSessionRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.ReplayHeartbeatReportRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.ReplayHeartbeatSessionRequestBody
import com.obnomex.feature.heartbeat.domain.model.LiveHeartbeatSession
import com.obnomex.feature.heartbeat.domain.model.ReplayHeartbeatSession
import com.obnomex.utils.platform.inject.PlatformCode
import app.core2.Result
import core.map
import app.core2.runCatchingSuspend
import heartbeat2.HeartbeatLocalSession
import heartbeat2.HeartbeatLocalView
import javax.inject.Inject
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository

/**
 * Every request body and remote call carries the injected platformCode, so callers never pass it.
 */
class HeartbeatRepositoryImpl @Inject constructor(
    @PlatformCode private val platformCode: String,
    private val remoteDataSource: HeartbeatRemoteDataSource,
    private val localDataSource: HeartbeatLocalDataSource
) : HeartbeatRepository {

    override suspend fun startLiveSession(
        uid: String,
        uidType: String,
        serviceCode: String,
        connType: String,
        channelCode: String,
        clipType: String,
        clipDuration: Long,
        programId: String
    ): Result<LiveHeartbeatSession> {
        // programId goes out as partnerId and channelCode as channel; renaming either side must
        // keep this mapping.
        val body = LiveHeartbeatSessionRequestBody(
            uid = uid,
            uidType = uidType,
            platformCode = platformCode,
            serviceCode = serviceCode,
            connType = connType,
            clipType = clipType,
            clipDuration = clipDuration,
            partnerId = programId,
            channel = channelCode
        )
        // platformCode goes to the call as well as inside the body. Only the session id comes from
        // the response; programId, uid and uidType are the caller's own arguments.
        return runCatchingSuspend {
            remoteDataSource.startLiveSession(platformCode, body)
        }.map { response ->
            LiveHeartbeatSession(response.sessionId, programId, uid, uidType)
        }
    }

    /**
     * Only writes to the local data source; nothing is sent over the network here.
     */
    override suspend fun storeHeartbeat(profileId: String, createdDate: Long, sessionData: String): Result<Unit> {
        val session = HeartbeatLocalSession(
            profileId = profileId,
            createdDate = createdDate,
            sessionData = sessionData
        )
        return runCatchingSuspend { localDataSource.insertSession(session) }
    }

    override suspend fun startReplaySession(
        uid: String,
        uidType: String,
        serviceCode: String,
        connType: String,
        contentCustomerKey: String,
        programId: String,
        clipDuration: Long,
        clipType: String,
        clipPosition: Long,
        videoId: String
    ): Result<ReplayHeartbeatSession> {
        // Same mapping as the live body, programId sent as partnerId. The replay body has no
        // channel but adds contentCustomerKey, clipPosition and videoId.
        val body = ReplayHeartbeatSessionRequestBody(
            uid = uid,
            uidType = uidType,
            platformCode = platformCode,
            serviceCode = serviceCode,
            connType = connType,
            contentCustomerKey = contentCustomerKey,
            partnerId = programId,
            clipDuration = clipDuration,
            clipType = clipType,
            clipPosition = clipPosition,
            videoId = videoId
        )
        // The returned session keeps clipDuration from the arguments, where the live session keeps
        // programId.
        return runCatchingSuspend {
            remoteDataSource.startReplaySession(platformCode, body)
        }.map { response ->
            ReplayHeartbeatSession(response.sessionId, clipDuration, uid, uidType)
        }
    }

    override suspend fun sendLiveReport(
        channelCode: String,
        sessionId: String,
        uid: String,
        uidType: String,
        tc: Long,
        tcRelative: Long,
        sequenceNumber: Int,
        bitrate: String,
        extraTc: Long,
        extraTcRelative: Long
    ): Result<Unit> {
        // Live reports identify the stream by channel; the replay report uses clipId instead, and
        // the other fields match.
        val body = LiveHeartbeatReportRequestBody(
            sessionId = sessionId,
            uid = uid,
            uidType = uidType,
            platformCode = platformCode,
            tc = tc,
            tcRelative = tcRelative,
            sequenceNumber = sequenceNumber,
            bitrate = bitrate,
            extraTc = extraTc,
            extraTcRelative = extraTcRelative,
            channel = channelCode
        )
        // The empty map turns whatever the call returns into Unit, so callers get no response
        // content.
        return runCatchingSuspend {
            remoteDataSource.sendLiveReport(platformCode, body)
        }.map { }
    }

    /**
     * sessionId is a Long here, unlike the String ids returned by the remote start calls.
     */
    override suspend fun storeLocalHeartbeat(sessionId: Long, view: String): Result<Unit> {
        val localView = HeartbeatLocalView(sessionId = sessionId, view = view)
        return runCatchingSuspend { localDataSource.insertView(localView) }
    }

    override suspend fun sendReplayReport(
        clipId: Long,
        sessionId: String,
        uid: String,
        uidType: String,
        tc: Long,
        tcRelative: Long,
        sequenceNumber: Int,
        bitrate: String,
        extraTc: Long,
        extraTcRelative: Long
    ): Result<Unit> {
        val body = ReplayHeartbeatReportRequestBody(
            sessionId = sessionId,
            uid = uid,
            uidType = uidType,
            platformCode = platformCode,
            tc = tc,
            tcRelative = tcRelative,
            sequenceNumber = sequenceNumber,
            bitrate = bitrate,
            extraTc = extraTc,
            extraTcRelative = extraTcRelative,
            clipId = clipId
        )
        return runCatchingSuspend {
            remoteDataSource.sendReplayReport(platformCode, body)
        }.map { }
    }
}
