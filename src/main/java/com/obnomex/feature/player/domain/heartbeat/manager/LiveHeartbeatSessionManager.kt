/*
 * Starts a live-channel heartbeat session for a media item and builds live heartbeat reports on
 * top of BaseHeartbeatSessionManager. startSession parses the item's heartbeat data into a
 * LiveHeartbeatSession and launches runLiveSession in the inherited scope, storing the job in
 * sessionJob. sendReport turns a LiveState into a LiveHeartbeatReportRequestBody and sends it
 * through the repository.
 */
package com.obnomex.feature.player.domain.heartbeat.manager

import com.obnomex.feature.heartbeat.domain.model.LiveHeartbeatSession
import Dd.BaseHeartbeatSessionManager
import Ed.RevokeDeviceConfirmationResourceProvider
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdConsumer
import Hd.MediaItemParser
import android.content.Context
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.data.heartbeat.HeartbeatRepositoryImpl
import com.obnomex.feature.player.data.heartbeat.remote.model.LiveHeartbeatReportRequestBody
import com.obnomex.feature.player.domain.heartbeat.layout.HeartbeatData
import jn.CoroutineUtils
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import javax.inject.Inject

class LiveHeartbeatSessionManager @Inject constructor(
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
                // serviceCode and channelCode are the only required fields. If either is null, the
                // let block yields null and nothing is launched. programId, uid and uidType are
                // copied without a check.
                val serviceCode = heartbeatData.serviceCode ?: return@let null
                val channelCode = heartbeatData.channelCode ?: return@let null
                LiveHeartbeatSession(
                    serviceCode = serviceCode,
                    channelCode = channelCode,
                    programId = heartbeatData.programId,
                    uid = heartbeatData.uid,
                    uidType = heartbeatData.uidType
                )
            }
        if (session != null) {
            sessionJob = scope.launch { runLiveSession(session) }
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
        // The state must be a LiveState and the repository a HeartbeatRepositoryImpl, or the casts
        // throw ClassCastException.
        val liveState = state as RevokeDeviceConfirmationResourceProvider.LiveState
        val repository = heartbeatRepository as HeartbeatRepositoryImpl
        // The arguments are positional, so their order must match the body's constructor. The
        // platform code comes from the repository, not from the state.
        val body = LiveHeartbeatReportRequestBody(
            liveState.sessionId,
            liveState.uid,
            liveState.uidType,
            repository.platformCode,
            tc,
            tcRelative,
            sequenceNumber,
            currentProgramId,
            bitrate,
            bufferSize,
            liveState.channelCode
        )
        // Returns whatever CoroutineUtils.execute produces from the repository call.
        return CoroutineUtils.execute { repository.sendLiveHeartbeatReport(body) }
    }
}
