/*
 * Serialises the heartbeat data to JSON and stores it under the current profile id with the
 * current time; on success the returned value, turned to a string, becomes a BareSession, and a
 * failure leaves the session unchanged.
 */
package app.heartbeat4

import app.core2.Result
import app.heartbeat5.ViewerSession
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatData
import com.obnomex.feature.heartbeat.domain.manager.LocalHeartbeatSessionManager
import kotlinx.serialization.json.Json

internal suspend fun HeartbeatData.localHeartbeatJob(manager: LocalHeartbeatSessionManager) {
    val data = Json.encodeToString(HeartbeatData.serializer(), this)
    when (
        val result = manager.heartbeatRepository.storeHeartbeat(
            manager.profileStoreSupplier.getProfileId(),
            manager.timeRepository.currentTimeMillis(),
            data
        )) {
        is Result.Success -> {
        manager.setSession(ViewerSession.BareSession(result.value.toString()))
        }
        is Result.Failure -> {}
    }
}
