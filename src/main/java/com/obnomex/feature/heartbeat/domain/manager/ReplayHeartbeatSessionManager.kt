/*
 * Tracks heartbeats for replay playback. accept copies the Bag's HeartbeatData session into a
 * HeartbeatReplayData and launches replayHeartbeatJob with it, keeping the job in sendJob. Each
 * beat goes through sendHeartbeat, which casts the session to TimedSession and sends a replay
 * report through the repository. It needs more fields than the live manager: every clip field must
 * be present, or no job is started.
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
import app.heartbeat3.HeartbeatReplayData
import app.heartbeat4.HeartbeatTracker
import app.heartbeat4.replayHeartbeatJob
import javax.inject.Inject

class ReplayHeartbeatSessionManager @Inject constructor(
    val context: Context,
    val heartbeatRepository: HeartbeatRepository,
    sessionIdConsumer: SessionIdConsumer,
    dispatcherProvider: DispatcherProvider
) : HeartbeatTracker(dispatcherProvider, sessionIdConsumer) {

    override fun accept(bag: Bag?) {
        // Runs before any check, so reset() happens even when accept returns early.
        reset()

        // A replay session needs every clip field up to the program id
        val heartbeatReplayData = bag?.findFirstOfType(HeartbeatData::class.java)?.session?.let {
            // A null in any field from serviceCode to programId returns from accept with nothing
            // started. uid, uidType and contentCustomerKey may stay null.
            HeartbeatReplayData(
                serviceCode = it.serviceCode ?: return,
                platformCode = it.platformCode ?: return,
                videoId = it.videoId ?: return,
                clipType = it.clipType ?: return,
                clipId = it.clipId ?: return,
                clipDuration = it.clipDuration ?: return,
                programId = it.programId ?: return,
                uid = it.uid,
                uidType = it.uidType,
                contentCustomerKey = it.contentCustomerKey,
            )
        } ?: return

        // Reached only when all seven required fields are non-null. For example, a session with a
        // null clipDuration never gets here.
        sendJob = scope.launch { replayHeartbeatJob(heartbeatReplayData) }
    }

    /**
     * Forwards the player values to sendReplayReport. playerState is not forwarded.
     */
    override suspend fun sendHeartbeat(
        session: ViewerSession,
        sequenceNumber: Int,
        timecode: Long,
        tcRelative: Long,
        clipDurationInMs: Long,
        playerEventTime: Long,
        playerEvent: String,
        playerState: Int
    ): Result<EventSource> {
        // Throws ClassCastException for any session that is not ViewerSession.TimedSession, and
        // the next line does the same for a repository that is not HeartbeatRepositoryImpl.
        val replaySession = session as ViewerSession.TimedSession
        // The session's timestamp goes first, where the live report takes the channel code. As in
        // the live manager, sequenceNumber follows tcRelative.
        return (heartbeatRepository as HeartbeatRepositoryImpl).sendReplayReport(
            replaySession.timestamp,
            replaySession.sessionId,
            replaySession.uid,
            replaySession.uidType,
            timecode,
            tcRelative,
            sequenceNumber,
            playerEvent,
            clipDurationInMs,
            playerEventTime
        )
    }
}
