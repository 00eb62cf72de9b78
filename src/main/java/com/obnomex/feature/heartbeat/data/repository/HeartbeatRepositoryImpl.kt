/*
 * Connects the heartbeat domain layer to its remote and local data sources. Each start or report
 * method copies its arguments and the injected platform code into a request body, sends it through
 * the remote data source and maps the response into a domain value inside the same Result. The two
 * store methods wrap their arguments in local records and insert them. Every data-source call is
 * wrapped in runCatchingSuspend, and the class holds no state besides its three constructor
 * values.
 */
package com.obnomex.feature.heartbeat.data.repository

import com.obnomex.feature.heartbeat.data.local.datasource.HeartbeatLocalDataSource
import com.obnomex.feature.heartbeat.data.remote.datasource.HeartbeatRemoteDataSource
import com.obnomex.feature.heartbeat.data.remote.model.HeartbeatReportResponse
import com.obnomex.feature.heartbeat.data.remote.model.LiveHeartbeatReportRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.LiveHeartbeatSessionRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.ReplayHeartbeatReportRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.ReplayHeartbeatSessionRequestBody
import com.obnomex.feature.heartbeat.domain.model.LiveHeartbeatSession
import com.obnomex.feature.heartbeat.domain.model.ReplayHeartbeatSession
import com.obnomex.utils.platform.inject.PlatformCode
import app.core2.Result
import app.core2.map
import app.core2.runCatchingSuspend
import app.heartbeat5.Allowed
import app.heartbeat5.EventSource
import app.heartbeat5.NotAllowed
import heartbeat2.HeartbeatLocalSession
import heartbeat2.HeartbeatLocalView
import javax.inject.Inject
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository

/**
 * Built by constructor injection: platformCode comes from the PlatformCode-qualified binding, so
 * callers never supply it, and it is put into every request body and also passed beside the body
 * on each remote call.
 */
class HeartbeatRepositoryImpl @Inject constructor(
    @PlatformCode private val platformCode: String,
    private val remoteDataSource: HeartbeatRemoteDataSource,
    private val localDataSource: HeartbeatLocalDataSource
) : HeartbeatRepository {

    /**
     * Starts a live viewing session. programId may be null and is copied into the body unchanged;
     * no argument is checked or trimmed here, so any validation rests with the caller or the
     * server.
     */
    override suspend fun startLiveSession(
        uid: String,
        uidType: String,
        serviceCode: String,
        connType: String,
        channelCode: String,
        clipType: String,
        clipDuration: Long,
        programId: String?
    ): Result<LiveHeartbeatSession> {
        val body = LiveHeartbeatSessionRequestBody(
            uid = uid,
            uidType = uidType,
            platformCode = platformCode,
            serviceCode = serviceCode,
            connType = connType,
            clipType = clipType,
            clipDuration = clipDuration,
            channelCode = channelCode,
            programId = programId
        )
        // platformCode goes to the call as well as inside the body. Only the session id comes from
        // the response; channelCode, uid and uidType are the caller's own arguments.
        return runCatchingSuspend {
            remoteDataSource.startLiveSession(platformCode, body)
        }.map { response ->
            LiveHeartbeatSession(response.sessionId, channelCode, uid, uidType)
        }
    }

    /**
     * Saves one heartbeat session record locally with sessionData kept as the given string. The
     * Long that insertSession returns is passed back in the Result; it has the same type that
     * storeLocalHeartbeat takes as sessionId.
     */
    override suspend fun storeHeartbeat(profileId: String, createdDate: Long, sessionData: String): Result<Long> {
        val session = HeartbeatLocalSession(
            profileId = profileId,
            createdDate = createdDate,
            sessionData = sessionData
        )
        return runCatchingSuspend { localDataSource.insertSession(session) }
    }

    /**
     * Starts a replay session for one clip. Unlike the live start, programId is required here,
     * while contentCustomerKey may be null and goes into the body as is.
     */
    override suspend fun startReplaySession(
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
    ): Result<ReplayHeartbeatSession> {
        // Same mapping as the live body. The replay body has no channel but adds
        // contentCustomerKey, clipId and videoId.
        val body = ReplayHeartbeatSessionRequestBody(
            uid = uid,
            uidType = uidType,
            platformCode = platformCode,
            serviceCode = serviceCode,
            connType = connType,
            contentCustomerKey = contentCustomerKey,
            programId = programId,
            clipId = clipId,
            clipDuration = clipDuration,
            clipType = clipType,
            videoId = videoId
        )
        // The returned session keeps clipId from the arguments, where the live session keeps
        // channelCode.
        return runCatchingSuspend {
            remoteDataSource.startReplaySession(platformCode, body)
        }.map { response ->
            ReplayHeartbeatSession(response.sessionId, clipId, uid, uidType)
        }
    }

    /**
     * Sends one live playback report. The timecodes, sequence number, file, bitrate and buffer
     * size go into the body exactly as given, so numbering and ordering the reports is left to the
     * caller.
     */
    override suspend fun sendLiveReport(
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
    ): Result<EventSource> {
        val body = LiveHeartbeatReportRequestBody(
            sessionId = sessionId,
            uid = uid,
            uidType = uidType,
            platformCode = platformCode,
            tc = tc,
            tcRelative = tcRelative,
            sequenceNumber = sequenceNumber,
            file = file,
            bitrate = bitrate,
            bufferSize = bufferSize,
            channelCode = channelCode
        )
        // The answer's concurrent stream limit tells whether playback may go on.
        return runCatchingSuspend {
            remoteDataSource.sendLiveReport(platformCode, body)
        }.map { response -> response.toEventSource() }
    }

    /**
     * Attaches a view record to a locally stored session, keeping view as viewData under
     * sessionId; only success or failure comes back, as Result<Unit>.
     */
    override suspend fun storeLocalHeartbeat(sessionId: Long, view: String): Result<Unit> {
        val localView = HeartbeatLocalView(sessionId = sessionId, viewData = view)
        return runCatchingSuspend { localDataSource.insertView(localView) }
    }

    /**
     * Replay counterpart of sendLiveReport: the body has the same fields, but clipId takes the
     * place of channelCode. The response goes through the same toEventSource mapping, so both
     * kinds of report yield the same verdict type.
     */
    override suspend fun sendReplayReport(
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
    ): Result<EventSource> {
        val body = ReplayHeartbeatReportRequestBody(
            sessionId = sessionId,
            uid = uid,
            uidType = uidType,
            platformCode = platformCode,
            tc = tc,
            tcRelative = tcRelative,
            sequenceNumber = sequenceNumber,
            file = file,
            bitrate = bitrate,
            bufferSize = bufferSize,
            clipId = clipId
        )
        return runCatchingSuspend {
            remoteDataSource.sendReplayReport(platformCode, body)
        }.map { response -> response.toEventSource() }
    }

    /**
     * Reduces a report response to a playback verdict from viewInformation.csl. When allowed is
     * true the result is the Allowed object; otherwise it is NotAllowed carrying csl.errorCode, so
     * a response with allowed false and error code E becomes NotAllowed(E).
     */
    private fun HeartbeatReportResponse.toEventSource(): EventSource =
        if (viewInformation.csl.allowed) Allowed else NotAllowed(viewInformation.csl.errorCode)
}
