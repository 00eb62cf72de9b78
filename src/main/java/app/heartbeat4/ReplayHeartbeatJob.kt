package app.heartbeat4

import app.core2.Result
import app.heartbeat3.HeartbeatReplayData
import com.obnomex.feature.heartbeat.domain.manager.ReplayHeartbeatSessionManager
import util.platformName

internal suspend fun ReplayHeartbeatSessionManager.replayHeartbeatJob(data: HeartbeatReplayData) {
    // Starts a replay session and keeps it on success. The clip type is sent as the program type,
    // and a failure leaves the current session unchanged.
    when (val result = heartbeatRepository.startReplaySession(
        uid = data.uid,
        uidType = data.uidType,
        serviceCode = data.serviceCode,
        platform = context.platformName(),
        contentCustomerKey = data.contentCustomerKey,
        clipId = data.clipId,
        programId = data.programId,
        programType = data.clipType,
        qualityName = data.clipDuration,
        videoId = data.videoId
    )) {
        is Result.Success -> {
            setSession(result.value)
        }

        is Result.Failure -> {}
    }
}
