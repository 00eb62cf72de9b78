/*
 * Decides when to send playback heartbeats for one player and delegates both starting the session
 * and sending each report to a HeartbeatSessionManager, which must be a
 * BaseHeartbeatSessionManager. Time-driven reports go through reportIfDue, gated by a storing
 * period read from the app-launch config. Status-driven reports go through onStatusChanged and are
 * sent once per change into Playing, Paused or Idle. Instances come only from the nested Factory,
 * which supplies the PlayerConfig.
 */
package com.obnomex.feature.player.domain.heartbeat.reporter

import Ad.PlaybackInfo
import Ad.PlayerStatus
import Dd.BaseHeartbeatSessionManager
import heartbeat.HeartbeatSessionManager
import Yd.BaseHeartbeatReporter
import Yd.PlayerHeartbeatListener
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdProvider
import com.obnomex.feature.player.domain.config.PlayerConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HeartbeatReporter private constructor(
    playerConfig: PlayerConfig,
    private val sessionIdProvider: SessionIdProvider,
    private val sessionManager: HeartbeatSessionManager
) : BaseHeartbeatReporter(true, true), PlayerHeartbeatListener {

    private val storingPeriod: Long

    init {
        // Both casts assume the concrete config types, and any other type throws
        // ClassCastException.
        val appLaunch = ((playerConfig as PlayerConfigImpl).config as ConfigImpl).appLaunchMap()
        var configuredPeriod = 0L
        try {
            configuredPeriod = ConfigImpl.requireValue(appLaunch, "resumePlayTcStoringPeriod").toLong()
        } catch (e: MissingAppLaunchKeyException) {
            // A missing or invalid value falls back to the minimum period
        } catch (e: NumberFormatException) {
        } catch (e: NullPointerException) {
        }
        // The period is configured in seconds and stored in milliseconds. For example, 10 becomes
        // 30 and then 30000 ms, while 120 becomes 120000 ms.
        storingPeriod = TimeUnit.SECONDS.toMillis(configuredPeriod.coerceAtLeast(MIN_STORING_PERIOD))
    }

    /**
     * Holds the status last acted on, so a repeated Playing, Paused or Idle does not report twice.
     */
    private var lastStatus: PlayerStatus? = null

    override fun startSession(item: MediaItem) {
        sessionManager.startSession(item)
    }

    override fun clearSession() {
        // The session manager is kept for the next media item
    }

    /**
     * Clears the manager's session because clearSession here deliberately does nothing.
     */
    override fun release() {
        super.release()
        (sessionManager as BaseHeartbeatSessionManager).clearSession()
    }

    override fun reportIfDue(playerInfo: PlaybackInfo, timestamp: Long) {
        val manager = sessionManager as BaseHeartbeatSessionManager
        // Reports only once more than storingPeriod has passed. With lastReportedAt at 10000 and a
        // period of 30000, a timestamp of 40001 reports but 40000 does not.
        if (manager.lastReportedAt + storingPeriod < timestamp) {
            manager.reportPlayback(
                currentTime = timestamp,
                bitrate = playerInfo.bitrate,
                duration = playerInfo.duration(),
                storingPeriod = storingPeriod,
                sessionId = sessionIdProvider.currentSessionId().toString()
            )
        }
    }

    override fun onStatusChanged(playerInfo: PlaybackInfo, status: PlayerStatus) {
        // While reporting is suspended, status changes are ignored and lastStatus is not updated.
        if (!playerInfo.isReportingSuspended()) {
            when (status) {
                PlayerStatus.Playing, PlayerStatus.Paused, PlayerStatus.Idle -> {
                    // Status reports pass the playback position as currentTime, whereas
                    // reportIfDue passes the timestamp.
                    if (lastStatus != status) {
                        (sessionManager as BaseHeartbeatSessionManager).reportPlayback(
                            currentTime = playerInfo.currentPosition(),
                            bitrate = playerInfo.bitrate,
                            duration = playerInfo.duration(),
                            storingPeriod = storingPeriod,
                            sessionId = sessionIdProvider.currentSessionId().toString()
                        )
                        lastStatus = status
                    }
                }

                PlayerStatus.Buffering -> {
                    // Buffering is recorded without a report, so Playing, then Buffering, then
                    // Playing reports again on the return to Playing.
                    lastStatus = status
                }

                PlayerStatus.Ended -> {
                    // Reset so that the next report is sent right away
                    (sessionManager as BaseHeartbeatSessionManager).lastReportedAt = -1
                    lastStatus = status
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * The minimum period, in seconds.
         */
        private const val MIN_STORING_PERIOD = 30L
    }

    /**
     * Holds the injected PlayerConfig so each reporter can be created with its own session id
     * provider and session manager.
     */
    class Factory @Inject constructor(
        private val playerConfig: PlayerConfig
    ) {
        fun createReporter(
            sessionIdProvider: SessionIdProvider,
            heartbeatSessionManager: HeartbeatSessionManager
        ) = HeartbeatReporter(
            playerConfig,
            sessionIdProvider,
            heartbeatSessionManager
        )
    }
}
