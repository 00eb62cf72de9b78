/*
 * Tracks heartbeats for live channel playback. accept looks for HeartbeatData in the incoming Bag,
 * copies its session into a HeartbeatLiveData, and launches liveHeartbeatJob in the tracker's
 * scope, keeping the job in sendJob. sendHeartbeat is the per-beat call that takes the player's
 * values and sends them through the repository's live report. Each call to accept runs reset()
 * first and then starts at most one new job.
 */
package com.obnomex.feature.heartbeat.domain.manager

import android.content.Context
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.heartbeat.data.repository.HeartbeatRepositoryImpl
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatData
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import app.core2.Result
import app.heartbeat5.EventSource
import app.heartbeat5.ViewerSession
import app.heartbeat3.HeartbeatLiveData
import app.heartbeat4.HeartbeatTracker
import app.heartbeat4.liveHeartbeatJob
import javax.inject.Inject

class LiveHeartbeatSessionManager @Inject constructor(
    val context: Context,
    val heartbeatRepository: HeartbeatRepository,
    sessionIdConsumer: SessionIdConsumer,
    dispatcherProvider: DispatcherProvider,
) : HeartbeatTracker(dispatcherProvider, sessionIdConsumer) {

    override fun accept(bag: Bag?) {
        // reset() runs on every call before any check, so it also runs when the bag is null or
        // carries no usable session.
        reset()

        // A live session needs both the service code and the channel code
        val heartbeatLiveData = bag?.findFirstOfType(HeartbeatData::class.java)?.session?.let {
            // let is inline, so each `?: return` below exits accept itself, not just the lambda.
            // For example, a session with a service code but a null channel code returns right
            // after reset() and leaves sendJob unassigned. programId, uid and uidType may be null.
            HeartbeatLiveData(
                serviceCode = it.serviceCode ?: return,
                channelCode = it.channelCode ?: return,
                programId = it.programId,
                uid = it.uid,
                uidType = it.uidType,
            )
        } ?: return

        // sendJob is assigned only here, after both required codes were found.
        sendJob = scope.launch { liveHeartbeatJob(heartbeatLiveData) }
    }

    override suspend fun sendHeartbeat(
        session: ViewerSession,
        sequenceNumber: Int,
        timecode: Long,
        tcRelative: Long,
        clipDurationInMs: Long,
        playerEventTime: Long,
        playerEvent: String,
        playerState: Int,
    ): Result<EventSource> {
        // Both casts are preconditions: a session other than ViewerSession.ChannelSession, or a repository
        // other than HeartbeatRepositoryImpl, throws ClassCastException here.
        val liveSession = session as ViewerSession.ChannelSession
        // The arguments follow sendLiveReport's order, not this method's. sequenceNumber comes
        // after tcRelative, and playerEvent comes before clipDurationInMs.
        return (heartbeatRepository as HeartbeatRepositoryImpl).sendLiveReport(
            liveSession.channelCode,
            liveSession.sessionId,
            liveSession.uid,
            liveSession.uidType,
            timecode,
            tcRelative,
            sequenceNumber,
            playerEvent,
            clipDurationInMs,
            playerEventTime,
        )
    }
}
