/*
 * Turns player events into heartbeat ticks. Attached as a player listener, it sends the initial
 * bag when no session is running, forwards state changes and playback positions to the
 * HeartbeatTracker behind the session manager, and resets that tracker on detach. Ticks are spaced
 * by a period read from app-launch config, in seconds, with a floor of 30. Reporters are built
 * only by the nested Factory. The session manager must be a HeartbeatTracker and the config a
 * PlayerConfigImpl over ConfigImpl, or the casts throw.
 */
package com.obnomex.feature.heartbeat.domain.reporter

import app.heartbeat4.HeartbeatTracker
import app.layout2.AbstractRegistrableListener
import app.layout2.MediaItemListener
import app.player4.Completed
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.PlayerState
import app.player4.Playing
import app.player4.Seek
import app.player4.Stopped
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import heartbeat.HeartbeatSessionManager
import com.obnomex.feature.player.domain.config.PlayerConfig
import heartbeat.HeartbeatReporterFactory

class HeartbeatReporter private constructor(
    playerConfig: PlayerConfig,
    private val sessionId: String,
    private val sessionManager: HeartbeatSessionManager,
    private val bag: Bag?
) : AbstractRegistrableListener(attachEnabled = true, detachEnabled = true), MediaItemListener {

    /**
     * Null before the first event, so the first Playing, Paused or Completed always ticks.
     */
    private var lastStatus: PlayerState? = null
    /**
     * -1 means no stored position is waiting to be sent.
     */
    private var lastPosition: Long = -1
    private val periodMillis: Long

    init {
        val appLaunchMap = ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getAppLaunchValues()
        var storingPeriod = 0L
        try {
            storingPeriod = ConfigImpl.getRequiredValue(appLaunchMap, "resumePlayTcStoringPeriod").toLong()
        } catch (e: MissingAppLaunchKeyException) {
        } catch (e: NumberFormatException) {
        } catch (e: NullPointerException) {
        }
        // A missing key, a bad number or a null leaves 0, which the floor raises to 30 s. A value
        // of 10 gives max(10, 30) = 30, so 30000 ms, and a value of 60 gives 60000 ms.
        periodMillis = TimeUnit.SECONDS.toMillis(max(storingPeriod, MIN_UPDATE_DELAY_SECONDS))
    }

    override fun onMediaItemSelected(mediaItem: MediaItem) {
        mediaItem.action?.analytics.let(sessionManager::accept)
    }

    override fun notifyReady(mediaPlayer: MediaPlayer, status: PlayerState) {
        if (mediaPlayer.isPlaying) {
            return // Skip
        }

        when (status) {
            Playing, Paused, Completed -> {
                // Ticks only on a change of state, so repeated reports of one status send nothing.
                if (lastStatus != status) {
                    (sessionManager as HeartbeatTracker).onPlayerTick(
                        mediaPlayerTime = mediaPlayer.latency,
                        bitrate = mediaPlayer.bitrate,
                        index = mediaPlayer.playbackState,
                        mediaPlayerDuration = periodMillis,
                        file = sessionId,
                        fingerprint = mediaPlayer.droppedFrames
                    )
                    lastStatus = status
                }
            }

            // Setting lastTime to -1 lets the next position above periodMillis - 1 pass the
            // elapsed check. Recording Seek makes the next Playing, Paused or Completed count as a
            // change.
            Seek -> {
                (sessionManager as HeartbeatTracker).lastTime = -1L
                lastStatus = status
            }

            Stopped -> {
                lastStatus = status
            }

            else -> {}
        }
    }

    override fun attach(mediaPlayer: MediaPlayer?) {
        super.attach(mediaPlayer)
        val tracker = sessionManager as HeartbeatTracker
        // Reattaching during a session, or while a send job is active, does not send the bag
        // again.
        if (tracker.session == null) {
            val sessionJob = tracker.sendJob
            if (sessionJob == null || !sessionJob.isActive) {
                // Send the initial bag if no session is in progress
                sessionManager.accept(bag)
            }
        }
    }

    override fun detach() {
        super.detach()
        (sessionManager as HeartbeatTracker).reset()
    }

    override fun onDismiss() {
        // Do nothing on dismiss
    }

    override fun onPlaybackPosition(mediaPlayer: MediaPlayer, value: Long) {
        if (mediaPlayer.isPlaying) {
            // The content position stored before the ad is sent once, then cleared.
            if (lastPosition != -1L) {
                (sessionManager as HeartbeatTracker).onPlayerTick(
                    mediaPlayerTime = lastPosition,
                    bitrate = mediaPlayer.bitrate,
                    index = mediaPlayer.playbackState,
                    mediaPlayerDuration = periodMillis,
                    file = sessionId,
                    fingerprint = mediaPlayer.droppedFrames
                )
                lastPosition = -1
            }
        } else {
            // Kept so that the next report while playing sends it once.
            lastPosition = value
            val tracker = sessionManager as HeartbeatTracker
            // With lastTime 60000 and a period of 30000, position 90001 ticks and 90000 does not.
            if (tracker.lastTime + periodMillis < value) { // Check that period is elapsed
                tracker.onPlayerTick(
                    mediaPlayerTime = value,
                    bitrate = mediaPlayer.bitrate,
                    index = mediaPlayer.playbackState,
                    mediaPlayerDuration = periodMillis,
                    file = sessionId,
                    fingerprint = mediaPlayer.droppedFrames
                )
            }
        }
    }

    /**
     * The reporter's constructor is private, so this is the only way to build one; it adds the
     * injected PlayerConfig to the per-session arguments.
     */
    class Factory @Inject constructor(
        private val playerConfig: PlayerConfig
    ) : HeartbeatReporterFactory {
        override fun create(
            sessionId: String,
            sessionManager: HeartbeatSessionManager,
            bag: Bag?
        ): HeartbeatReporter = HeartbeatReporter(playerConfig, sessionId, sessionManager, bag)
    }

    private companion object {
        const val MIN_UPDATE_DELAY_SECONDS = 30L
    }
}
