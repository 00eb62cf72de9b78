package app.heartbeat4

import app.core2.Result
import app.heartbeat3.HeartbeatLiveData
import com.obnomex.feature.heartbeat.domain.manager.LiveHeartbeatSessionManager
import util.platformName

internal suspend fun LiveHeartbeatSessionManager.liveHeartbeatJob(data: HeartbeatLiveData) {
    // Live sessions always send clip duration -1 and clip type "live". On failure the current session
    // is left unchanged.
    when (val result = heartbeatRepository.startLiveSession(
        uid = data.uid,
        uidType = data.uidType,
        serviceCode = data.serviceCode,
        connType = context.platformName(),
        programId = data.programId,
        clipType = "live",
        clipDuration = -1L,
        channelCode = data.channelCode
    )) {
        is Result.Success -> {
        setSession(result.value)
        }

        is Result.Failure -> {}
    }
}
