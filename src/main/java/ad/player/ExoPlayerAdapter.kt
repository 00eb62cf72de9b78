/*
 * Wraps a lazily built media3 ExoPlayer for ad playback behind the BasePlayer contract.
 * setDrmConfig builds the player on first use, binds it to videoView, registers a
 * PlayerEventListener and starts loading the resource. The listener then turns ExoPlayer callbacks
 * into status updates on this adapter, sharing awaitingReady, playbackState, exoPlayer and
 * aspectRatioLayout with it. One config flag chooses both decoder fallback and TextureView versus
 * SurfaceView output. releasePlayer detaches, releases and nulls the ExoPlayer, so the getters
 * fall back to defaults until setDrmConfig runs again.
 */
package ad.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.AspectRatioFrameLayout

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl

import com.obnomex.feature.player.domain.config.PlayerConfig

import diagnostics.AudioMetrics as AudioTrackInfo
import diagnostics.PlayerMetrics as PlaybackDiagnostics
import diagnostics.VideoMetrics as VideoTrackInfo

import player.base.BasePlayer

import app.player4.Stopped

import playback.resource.UriResource as MediaResource

class ExoPlayerAdapter(
    val context: Context,
    val mediaSourceFactory: MediaSource.Factory,
    playerConfig: PlayerConfig
): BasePlayer() {

    val playerName = "adExoplayer"

    /**
     * The casts require the config passed in to be a PlayerConfigImpl holding a ConfigImpl; any
     * other type throws ClassCastException at construction.
     */
    val useTextureView = ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerAdDecoderFallbackEnabled")

    /**
     * Sets awaitingReady so that the next ready state reports Prepared once. When the ExoPlayer
     * already exists it is reused, so later calls only rebind the view and listener and replace
     * the media item.
     */
    override fun setDrmConfig(resource: MediaResource, updateViewOnlyIntegration: Boolean) {
        val isTextureViewUsed = useTextureView
        this.resource = resource
        awaitingReady = true

        if(exoPlayer == null) {
            val renderersFactory = DefaultRenderersFactory(context).setEnableDecoderFallback(isTextureViewUsed)
            // builds the player with the given media source factory
            val builder = ExoPlayer.Builder(context, renderersFactory)
            // A builder builds once: build() blocks reuse of this builder.
            builder.setMediaSourceFactory(mediaSourceFactory)
            exoPlayer = builder.build()
        }

        // videoView was created from the same flag, so the cast here always matches the actual
        // view type.
        exoPlayer?.apply {
            if(isTextureViewUsed) {
                // attaches the texture view as video output
                setVideoTextureView(videoView as TextureView)
            } else {
                setVideoSurfaceView(videoView as SurfaceView)
            }
            addAnalyticsListener(listener)
        }

        // Inside apply the ExoPlayer is the nearest receiver, so the prepare() below is
        // ExoPlayer.prepare, not this adapter's prepare, which would pause instead.
        exoPlayer?.apply {
            val mediaItem = MediaItem.Builder()
            mediaItem.setUri(resource.uri)

            // unset start position
            setMediaItem(mediaItem.build())

            //prepare
            prepare()
            //start playing when prepared
            playWhenReady = true
        }
    }

    /**
     * Property initializers run in declaration order, so useTextureView is already set when the
     * view is chosen here.
     */
    val videoView: View = if(useTextureView) TextureView(context) else SurfaceView(context)
    /**
     * FIT keeps the whole frame visible inside the layout; PlayerEventListener sets the ratio once
     * a real video size is known.
     */
    val aspectRatioLayout: AspectRatioFrameLayout = AspectRatioFrameLayout(context).apply {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        addView(videoView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * Status is reported before stopping; ExoPlayer.stop then moves to idle, which the listener
     * also maps to Stopped and uses to clear awaitingReady. Within apply, stop() is
     * ExoPlayer.stop, not a recursive call.
     */
    override fun stop() {
        updateStatus(Stopped)

        exoPlayer?.apply {
            stop()
        }
    }

    override fun release() {
        reset()
        releasePlayer()
    }

    val listener = PlayerEventListener(this)

    /**
     * Set by setDrmConfig and cleared by the listener on ready or idle, so Prepared is reported at
     * most once per setDrmConfig.
     */
    var awaitingReady = false

    /**
     * Last playback state seen by the listener, starting at 1 (idle); the listener compares it
     * with each new state to detect the end of buffering.
     */
    var playbackState: Int = 1

    var exoPlayer: ExoPlayer? = null

    override fun getName(): String = playerName

    /**
     * Returns 0 when no player exists, which lies outside ExoPlayer's 1 to 4 range of states.
     */
    override fun getPlaybackState(): Long = exoPlayer?.playbackState?.toLong() ?: 0L

    override fun isPlaying(): Boolean = false

    override fun getView(): View? = aspectRatioLayout

    override fun getDuration(): Long = 0

    override fun getPlaybackRate(): Float = exoPlayer?.playbackParameters?.speed ?: 0F

    override fun getPosition(): Long = exoPlayer?.currentPosition ?: 0L

    override fun getBufferedPosition(): Long = exoPlayer?.bufferedPosition ?: 0L

    override fun seekTo(position: Long) {
        exoPlayer?.let {
            // Seeks within the item given by o(); position uses the same unit as getPosition,
            // which DalviTraAdapter divides by 1e3.
            it.seekTo(it.currentMediaItemIndex, position)
        }
    }

    /**
     * Each field is null when no audio format is selected; bitrate is -1 (Format.NO_VALUE) when
     * the format does not state one.
     */
    override fun getAudioTrack(): AudioTrackInfo? {
        val player = exoPlayer ?: return null
        val label = player.audioFormat?.label
        val language = player.audioFormat?.language
        val bitrate = player.audioFormat?.bitrate?.toLong()
        val codec = player.audioFormat?.codecs
        return AudioTrackInfo(label, language, bitrate, codec)
    }

    /**
     * Before the first frame size is known, width and height are both 0.
     */
    override fun getCurrentTrack(): VideoTrackInfo? {
        val player = exoPlayer ?: return null
        val width = player.videoSize.width
        val height = player.videoSize.height
        val frameRate = player.videoFormat?.frameRate
        val bitrate = player.videoFormat?.bitrate?.toLong()
        val codec = player.videoFormat?.codecs
        return VideoTrackInfo(width, height, frameRate, bitrate, codec)
    }

    /**
     * Snapshot of the current status and timing; duration is C.TIME_UNSET while it is still
     * unknown.
     */
    override fun getVideoQuality(): PlaybackDiagnostics? {
        val player = exoPlayer ?: return null
        return PlaybackDiagnostics(
                status,
                player.currentPosition,
                player.duration,
                player.bufferedPosition,
                player.totalBufferedDuration,
                player.bufferedPercentage,
                player.playbackParameters.speed)
    }

    /**
     * Zero when there is no player or no video format yet; a format without a bitrate yields -1.
     */
    override fun getBitrate(): Long {
        val player = exoPlayer ?: return 0L
        val b = player.videoFormat ?: return 0L
        return b.bitrate.toLong()
    }

    override fun getLatency(): Long = exoPlayer?.currentPosition ?: 0L

    override fun finishPlayback() {
        exoPlayer?.playWhenReady = true
    }

    /**
     * Only clears playWhenReady, which the listener reports as Paused; loading itself starts in
     * setDrmConfig.
     */
    override fun prepare() {
        exoPlayer?.playWhenReady = false
    }

    /**
     * Removing the listener first stops callbacks from reaching this adapter during release, and
     * nulling exoPlayer makes the next setDrmConfig build a new player. Inside run, release() is
     * ExoPlayer.release, not this adapter's release. PlayerEventListener.onPlayerError also calls
     * this.
     */
    fun releasePlayer() {
        exoPlayer?.run {
            removeAnalyticsListener(listener)
            // detaches the video view if it is still the current output
            if(useTextureView) {
                clearVideoTextureView(videoView as TextureView)
            } else {
                clearVideoSurfaceView(videoView as SurfaceView)
            }
            release()
        }

        exoPlayer = null
    }

    override fun setVolume(volume: Float) { }
}
