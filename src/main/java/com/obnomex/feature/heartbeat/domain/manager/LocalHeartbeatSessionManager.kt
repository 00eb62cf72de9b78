/*
 * Records heartbeats locally instead of reporting them remotely. accept launches localHeartbeatJob
 * on the Bag's HeartbeatData and passes this manager as the tracker. Each beat then comes back
 * through sendHeartbeat, which casts the session to BareSession and hands off to
 * sendLocalHeartbeat. That method builds a HeartbeatView stamped with the current time, encodes it
 * to JSON with kotlinx.serialization, and stores it through the repository under the session id.
 * The repository's result is reduced to HeartbeatSent on success, or the same error on failure.
 */
package com.obnomex.feature.heartbeat.domain.manager

import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.component.time.api.DefaultTimeRepository
import com.obnomex.component.time.api.TimeRepository
import com.obnomex.feature.heartbeat.data.repository.HeartbeatRepositoryImpl
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatData
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.core2.Result
import session.HeartbeatSent
import app.heartbeat5.HeartbeatView
import app.heartbeat5.ViewerSession
import app.heartbeat4.HeartbeatTracker
import app.heartbeat4.localHeartbeatJob
import javax.inject.Inject

class LocalHeartbeatSessionManager @Inject constructor(
    val heartbeatRepository: HeartbeatRepository,
    val profileStoreSupplier: ProfileStoreSupplier,
    val timeRepository: TimeRepository,
    sessionIdConsumer: SessionIdConsumer,
    dispatcherProvider: DispatcherProvider
) : HeartbeatTracker(dispatcherProvider, sessionIdConsumer) {

    /**
     * Like the other managers, reset() runs first, whether or not a job is started afterwards.
     */
    override fun accept(bag: Bag?) {
        reset()

        val heartbeatData = bag?.findFirstOfType(HeartbeatData::class.java)
        // The only condition for starting a job is that the bag holds a HeartbeatData. A null bag
        // or a bag without one starts nothing.
        if(heartbeatData != null) {
            // Unlike live and replay, no field of HeartbeatData is checked here; the whole object
            // goes to localHeartbeatJob.
            sendJob = scope.launch { heartbeatData.localHeartbeatJob(this@LocalHeartbeatSessionManager) }
        }
    }

    /**
     * Per-beat entry point. Apart from the cast, all the work happens in sendLocalHeartbeat, which
     * receives every argument except playerEvent.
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
    ): Result<HeartbeatSent> {
        // Throws ClassCastException if the session is not ViewerSession.BareSession.
        return sendLocalHeartbeat(
            session as ViewerSession.BareSession,
            sequenceNumber,
            timecode,
            tcRelative,
            clipDurationInMs,
            playerEventTime,
            playerState
        )
    }

    // Stores the heartbeat as JSON under the local session id
    suspend fun sendLocalHeartbeat(
        session: ViewerSession.BareSession,
        sequenceNumber: Int,
        timecode: Long,
        tcRelative: Long,
        clipDurationInMs: Long,
        playerEventTime: Long,
        playerState: Int
    ): Result<HeartbeatSent> {
        // The timestamp comes from casting timeRepository to DefaultTimeRepository. Any other
        // TimeRepository implementation throws ClassCastException here.
        val heartbeatView = HeartbeatView(
            (timeRepository as DefaultTimeRepository).currentTimeMillis(),
            sequenceNumber,
            timecode,
            tcRelative,
            clipDurationInMs,
            playerState
        )
        // Uses the default Json configuration and the serializer generated for HeartbeatView.
        val json = Json.encodeToString(HeartbeatView.serializer(), heartbeatView)
        // This needs the repository to be a HeartbeatRepositoryImpl, and the session id is
        // converted with toLong(). The success value is thrown away and replaced by HeartbeatSent,
        // while a failure keeps its original error in a new Failure.
        return when (val result = (heartbeatRepository as HeartbeatRepositoryImpl).storeLocalHeartbeat(session.sessionId.toLong(), json)) {
            is Result.Success -> Result.Success(HeartbeatSent)
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}
