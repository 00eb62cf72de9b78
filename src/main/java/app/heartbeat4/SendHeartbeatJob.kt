/*
 * Sends one heartbeat through the tracker's sendHeartbeat and hands a NotAllowed answer to sink;
 * Allowed answers and failures are dropped.
 */
package app.heartbeat4

import app.core2.Result
import app.heartbeat5.Allowed
import app.heartbeat5.NotAllowed
import app.heartbeat5.ViewerSession
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HeartbeatTracker.sendHeartbeatJob(session: ViewerSession, sequence: Int, timestamp: Long, duration: Long, timeout: Long, bitrate: Long, file: String, index: Int) {
    // timestamp, duration and bitrate pass through MILLISECONDS.toSeconds, which truncates (1999
    // becomes 1); timeout, file and index pass unchanged.
    when (
        val result = sendHeartbeat(
            session = session,
            sequence = sequence,
            timestamp = TimeUnit.MILLISECONDS.toSeconds(timestamp),
            mediaPlayerDuration = TimeUnit.MILLISECONDS.toSeconds(duration),
            timeout = timeout,
            bitrate = TimeUnit.MILLISECONDS.toSeconds(bitrate),
            file = file,
            index = index
        )) {
        is Result.Success -> {
            val it = result.value
            when (it) {
                is Allowed -> {}

                is NotAllowed -> {
                    // sink therefore runs on the main thread, not in the IO scope the tracker
                    // launched this job in.
                    withContext(Dispatchers.Main) {
                        sink(it)
                    }
                }
            }
        }

        is Result.Failure -> {}
    }
}
