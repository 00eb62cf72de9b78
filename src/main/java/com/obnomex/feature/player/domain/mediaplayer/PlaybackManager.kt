package com.obnomex.feature.player.domain.mediaplayer

import app.playback.error.PlaybackError
import app.playback.model.LayoutPlaybackContent
import app.player4.Buffering
import app.player4.Completed
import app.player4.Idle
import app.player4.MediaPlayer as EngineMediaPlayer
import app.player4.Paused
import app.player4.PlaybackPositionListener
import app.player4.PlayerCallback
import app.player4.PlayerState
import app.player4.Playing
import app.player4.Stopped
import app.sleepmode.SleepModeFeature
import com.obnomex.feature.player.domain.audiofocus.AudioFocusManager
import kotlinx.coroutines.flow.MutableStateFlow
import player.base.BasePlayer
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The playback of the audio player, shared by the queue item that plays, the media service and the
 * playback screen: the player the queue item hands over (mediaPlayer), and the state, position,
 * duration, speed, content and error flows the screen shows. It listens to that player's state and
 * position while the queue item keeps it attached.
 */
@Singleton
class PlaybackManager @Inject constructor(
    val audioFocusManager: AudioFocusManager,
    val sleepModeFeature: SleepModeFeature
) : PlayerCallback, PlaybackPositionListener {

    enum class PlaybackState {
        IDLE, BUFFERING, PLAYING, PAUSED, STOPPED
    }

    @JvmField
    var mediaPlayer: BasePlayer? = null

    @JvmField
    val playbackState = MutableStateFlow(PlaybackState.IDLE)
    val position = MutableStateFlow(0L)
    val duration = MutableStateFlow(1L)
    val currentContent = MutableStateFlow<LayoutPlaybackContent?>(null)
    val playbackSpeed = MutableStateFlow(1f)
    val playbackAlert = MutableStateFlow<PlaybackError?>(null)

    /**
     * Follows the media player's own status (loading, idle) while nothing plays yet.
     */
    val eventListener = PlaybackStatusListener(this)

    /**
     * Run by the audio focus manager when another app takes the focus.
     */
    val callbackAdapter: () -> Unit = { mediaPlayer?.prepare() }

    fun setPlaybackContent(content: LayoutPlaybackContent?) {
        currentContent.value = content
    }

    fun seek(positionMs: Long) {
        mediaPlayer?.seekTo(positionMs)
    }

    override fun notifyReady(player: EngineMediaPlayer, state: PlayerState) {
        when (state) {
            Playing -> playbackState.value = PlaybackState.PLAYING
            Paused -> playbackState.value = PlaybackState.PAUSED
            Buffering -> playbackState.value = PlaybackState.BUFFERING
            Stopped, Completed -> playbackState.value = PlaybackState.STOPPED
            Idle -> playbackState.value = PlaybackState.IDLE
            else -> Unit
        }
        duration.value = player.duration
    }

    override fun onPlaybackPosition(player: EngineMediaPlayer, position: Long) {
        this.position.value = position
        duration.value = player.duration
        playbackSpeed.value = player.playbackRate
    }
}
