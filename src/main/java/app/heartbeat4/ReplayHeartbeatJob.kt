/*
 * Asks heartbeatRepository to start a replay session from HeartbeatReplayData, with connType taken
 * from the platform name of the manager's context. Unlike the live job, clip type and clip
 * duration come from the data, and a content customer key, clip id and video id are sent as well.
 */
package app.heartbeat4

import app.core2.Result
import app.heartbeat3.HeartbeatReplayData
import com.obnomex.feature.heartbeat.domain.manager.ReplayHeartbeatSessionManager
import util.platformName

internal suspend fun ReplayHeartbeatSessionManager.replayHeartbeatJob(data: HeartbeatReplayData) {
    // Starts a replay session and keeps it on success. A failure leaves the current session unchanged.
    when (val result = heartbeatRepository.startReplaySession(
        uid = data.uid,
        uidType = data.uidType,
        serviceCode = data.serviceCode,
        connType = context.platformName(),
        contentCustomerKey = data.contentCustomerKey,
        clipId = data.clipId,
        programId = data.programId,
        clipType = data.clipType,
        clipDuration = data.clipDuration,
        videoId = data.videoId
    )) {
        is Result.Success -> {
            setSession(result.value)
        }

        is Result.Failure -> {}
    }
}
