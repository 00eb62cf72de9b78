/*
 * Turns player position ticks into numbered heartbeats for the current session, launching
 * sendHeartbeatJob in its own IO scope while subclasses supply sendHeartbeat. Ticks do nothing
 * until setSession gives a session, and reset clears the session and all position and sequence
 * state.
 */
package app.heartbeat4

import kotlinx.coroutines.SupervisorJob
import app.core2.Result
import app.heartbeat5.EventSource
import app.heartbeat5.ViewerSession
import com.obnomex.utils.coroutines.DispatcherProvider
import heartbeat.HeartbeatSessionManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdSupplier

abstract class HeartbeatTracker(
    dispatcherProvider: DispatcherProvider,
    private val sessionIdConsumer: SessionIdSupplier
) : HeartbeatSessionManager {

    /**
     * SupervisorJob keeps one failed send from cancelling the others.
     */
    protected val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val timeoutMs = TimeUnit.SECONDS.toMillis(5L)
    internal var session: ViewerSession? = null
    internal var lastTime: Long = -1L
    private var baseTime: Long = 0L
    private var segmentIndex: Int = -1
    internal var sendJob: Job? = null
    var sink: Function1<Any?, Any> = { }

    fun onPlayerTick(
        mediaPlayerTime: Long,
        bitrate: Long,
        index: Long,
        mediaPlayerDuration: Long,
        file: String,
        fingerprint: Int
    ) {
        val localSession = session ?: return
        // Keeps currentTime non-negative: a tick at -500 with baseTime 0 moves baseTime to -500.
        if (mediaPlayerTime - baseTime < 0) {
            baseTime = mediaPlayerTime
        }
        val previousTime = lastTime - baseTime

        val currentTime = mediaPlayerTime - baseTime
        // baseTime cancels out, so this is mediaPlayerTime minus lastTime; on the first tick, with
        // lastTime -1, it is mediaPlayerTime + 1.
        val timeout = currentTime - previousTime

        // A backward step or a gap beyond mediaPlayerDuration + 5000 ms counts as a jump and
        // reports 0; with lastTime 10000 and duration 2000, a tick at 12000 gives 2000 but one at
        // 3000 gives 0.
        val position = if (timeout < 0 || timeout > (mediaPlayerDuration + timeoutMs)) {
            // Once a heartbeat has been sent, a jump first sends one at the previous position,
            // taking the sequence number just before the current tick's.
            if (segmentIndex > -1) {
                segmentIndex++
                val sequence = segmentIndex
                scope.launch {
                    sendHeartbeatJob(
                        localSession,
                        sequence,
                        previousTime,
                        0,
                        bitrate,
                        index,
                        file,
                        fingerprint,
                    )
                }
            }
            0L
        } else {
            timeout
        }

        segmentIndex++
        val sequence = segmentIndex

        scope.launch {
            sendHeartbeatJob(
                localSession,
                sequence,
                currentTime,
                position,
                bitrate,
                index,
                file
                , fingerprint
            )
        }

        lastTime = mediaPlayerTime
    }

    fun reset() {
        setSession(null)
        lastTime = -1L
        baseTime = 0L
        segmentIndex = -1
        sendJob?.cancel()
        sendJob = null
    }

    fun setSession(session: ViewerSession?) {
        this.session = session

        sessionIdConsumer.sessionId = session?.sessionId
    }

    abstract suspend fun sendHeartbeat(
        session: ViewerSession,
        sequence: Int,
        timestamp: Long,
        mediaPlayerDuration: Long,
        timeout: Long,
        bitrate: Long,
        file: String,
        index: Int
    ): Result<EventSource>
}
