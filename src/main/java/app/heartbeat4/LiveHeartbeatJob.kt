package app.heartbeat4

import app.core2.Result
import app.heartbeat3.HeartbeatLiveData
import com.obnomex.feature.heartbeat.domain.manager.LiveHeartbeatSessionManager
import util.platformName

internal suspend fun LiveHeartbeatSessionManager.liveHeartbeatJob(data: HeartbeatLiveData) {
    // Live sessions always send videoId -1 and program type "live". On failure the current session
    // is left unchanged.
    when (val result = heartbeatRepository.startLiveSession(
        uid = data.uid,
        uidType = data.uidType,
        serviceCode = data.serviceCode,
        platform = context.platformName(),
        programId = data.programId,
        programType = "live",
        videoId = -1L,
        channelName = data.channelCode
    )) {
        is Result.Success -> {
        setSession(result.value)
        }

        is Result.Failure -> {}
    }
}
