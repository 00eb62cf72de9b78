/*
 * Starts a replay (on-demand clip) heartbeat session for a media item and builds replay heartbeat
 * reports on top of BaseHeartbeatSessionManager. startSession parses the item's heartbeat data
 * into a ReplayHeartbeatSession and launches runReplaySession in the inherited scope, storing the
 * job in sessionJob. sendReport turns a ReplayState into a ReplayHeartbeatReportRequestBody and
 * sends it through the repository.
 */
package com.obnomex.feature.player.domain.heartbeat.manager

import com.obnomex.feature.heartbeat.domain.model.ReplayHeartbeatSession
import Dd.BaseHeartbeatSessionManager
import Ed.RevokeDeviceConfirmationResourceProvider
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer
import Hd.MediaItemParser
import android.content.Context
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.data.heartbeat.HeartbeatRepositoryImpl
import com.obnomex.feature.player.data.heartbeat.remote.model.ReplayHeartbeatReportRequestBody
import com.obnomex.feature.player.domain.heartbeat.layout.HeartbeatData
import jn.CoroutineUtils
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import javax.inject.Inject

class ReplayHeartbeatSessionManager @Inject constructor(
    private val context: Context,
    private val heartbeatRepository: HeartbeatRepository,
    sessionIdConsumer: SessionIdConsumer,
    dispatcherProvider: DispatcherProvider,
) : BaseHeartbeatSessionManager(dispatcherProvider, sessionIdConsumer) {

    override fun startSession(item: MediaItem) {
        // This runs before parsing, so it happens even when the new item yields no session.
        clearSession()
        val heartbeatData = MediaItemParser.parse(item, HeartbeatData::class.java)?.session
        val session = heartbeatData
            ?.let {
                // Seven fields are required, against two for live sessions. A null in any of
                // serviceCode through programId makes the let block yield null. For example, an
                // item complete except for clipDuration starts no session. uid, uidType and
                // contentCustomerKey are copied without a check.
                val serviceCode = heartbeatData.serviceCode ?: return@let null
                val platformCode = heartbeatData.platformCode ?: return@let null
                val videoId = heartbeatData.videoId ?: return@let null
                val clipType = heartbeatData.clipType ?: return@let null
                val clipId = heartbeatData.clipId ?: return@let null
                val clipDuration = heartbeatData.clipDuration ?: return@let null
                val programId = heartbeatData.programId ?: return@let null
                ReplayHeartbeatSession(
                    serviceCode = serviceCode,
                    platformCode = platformCode,
                    videoId = videoId,
                    clipType = clipType,
                    clipId = clipId,
                    clipDuration = clipDuration,
                    programId = programId,
                    uid = heartbeatData.uid,
                    uidType = heartbeatData.uidType,
                    contentCustomerKey = heartbeatData.contentCustomerKey
                )
            }
        if (session != null) {
            sessionJob = scope.launch { runReplaySession(session) }
        }
    }

    override suspend fun sendReport(
        state: RevokeDeviceConfirmationResourceProvider,
        sequenceNumber: Int,
        tc: Long,
        tcRelative: Long,
        bitrate: Long,
        bufferSize: Long,
        currentProgramId: String?
    ): Unit {
        // The state must be a ReplayState and the repository a HeartbeatRepositoryImpl, or the
        // casts throw ClassCastException.
        val replayState = state as RevokeDeviceConfirmationResourceProvider.ReplayState
        val clipId = replayState.clipId
        val repository = heartbeatRepository as HeartbeatRepositoryImpl
        // The arguments are positional and mirror the live body, except that clipId takes the last
        // slot. The platform code comes from the repository, not from the platformCode checked in
        // startSession.
        val body = ReplayHeartbeatReportRequestBody(
            replayState.sessionId,
            replayState.uid,
            replayState.uidType,
            repository.platformCode,
            tc,
            tcRelative,
            sequenceNumber,
            currentProgramId,
            bitrate,
            bufferSize,
            clipId
        )
        // Returns whatever CoroutineUtils.execute produces from the repository call.
        return CoroutineUtils.execute { repository.sendReplayHeartbeatReport(body) }
    }
}
