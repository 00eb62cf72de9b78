/*
 * Wraps an ExoPlayer behind the BasePlayer interface and owns the view tree that the video and
 * subtitles render into. The player is created lazily in setDrmConfig. That call also wires up the
 * surface, the analytics listener, the per-player components and the NPAW adapter. releasePlayer
 * unhooks these and drops the player, so setDrmConfig must run again before playback can resume.
 * Duration, latency and seek positions are shifted by the live window start offset, and seekTo
 * removes that shift again. Most getters go through getPlayer, which records a tracked error and
 * yields a default when no player exists.
 */
package app.player.dai

import android.content.Context
import android.media.MediaCodec
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView
import app.player.audio2.AudioDescriptionTrackSelector
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import androidx.media3.exoplayer.source.MediaSource
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.player.PlayerWrapper
import player.base.BasePlayer
import diagnostics.AudioMetrics
import diagnostics.PlayerMetrics
import diagnostics.VideoMetrics
import androidx.media3.exoplayer.DefaultRenderersFactory
import layout.SubtitlePositioningComponent
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Timeline
import playback.PlaybackMetadataHolder
import app.npaw.media3.NpawFallbackHandler
import playback.resource.UriResource
import app.player4.PlayerEngineError
import app.player4.PlayerState
import app.player4.Stopped
import subtitle2.SubtitleController
import com.obnomex.utils.logging.StackTraceTaggingPlan
import analytics.AnalyticsTrackerProvider
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.common.util.Util

/**
 * Subclasses only have to supply requiresPlayerListener. The config is read once, for the
 * surface's secure flag.
 */
open abstract class BasePlayerWrapper(
    private val context: Context,
    config: PlayerConfig,
    private val mediaSourceFactory: MediaSource.Factory,
    private val bandwidthMeter: BandwidthMeter,
    private val stackTraceTaggingPlan: StackTraceTaggingPlan
) : BasePlayer() {

    /**
     * Null before the first setDrmConfig and after releasePlayer. Internal code may read it
     * directly; getPlayer adds error tracking on null.
     */
    @JvmField internal var player: ExoPlayer? = null
    private var audioDescriptionTrackSelector: AudioDescriptionTrackSelector? = null
    private var subtitleController: SubtitleController? = null
    private var playerListener: PlayerWrapper? = null
    /**
     * Set only when setEventListener receives an NpawFallbackHandler. releasePlayer clears it, so
     * the listener must be set again before the next player is built.
     */
    internal var npawAdapterHolder: NpawFallbackHandler? = null
    internal var seekPending = false
    /**
     * Written by stop: the raw position for non-live content, 0 for live. reset also clears it to
     * 0.
     */
    internal var stopPosition = 0L
    /**
     * Set by stop so that the next finishPlayback consumes it instead of resuming playback.
     */
    private var resumeSkipped = false
    /**
     * Reset to 0 whenever the player is released.
     */
    internal var droppedFrames = 0
    private var metadataHolder: PlaybackMetadataHolder? = null
    private val playerName = "exoplayer"
    private val mainHandler = Handler(Looper.getMainLooper())
    internal var playbackState = 1

    abstract fun requiresPlayerListener(): Boolean

    /**
     * setSecure keeps the surface content out of screenshots and non-secure displays. The casts
     * throw ClassCastException if the config is a different implementation.
     */
    private val surfaceView: SurfaceView = SurfaceView(context).apply {
        setSecure(((config as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerSurfaceViewSecureEnabled"))
    }

    internal val surfaceContainer: AspectRatioFrameLayout = AspectRatioFrameLayout(context).apply {
        resizeMode = 0
        addView(surfaceView, -1, -1)
    }

    @JvmField internal val subtitleView: SubtitleView = SubtitleView(context)

    internal val subtitleContainer: AspectRatioFrameLayout = AspectRatioFrameLayout(context).apply {
        resizeMode = 0
        addView(subtitleView, -1, -1)
    }

    @JvmField internal val overlayContainer: FrameLayout = FrameLayout(context)

    /**
     * Later children draw on top: the video surface is at the bottom, subtitles are above it and
     * the overlay is topmost. All three fill the root and are centred.
     */
    private val rootLayout: DelayedHideLayout = DelayedHideLayout(this, context).apply {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        addView(surfaceContainer, params)
        addView(subtitleContainer, params)
        addView(overlayContainer, params)
    }

    private val playerEventListener = PlayerEventListener(this)

    init {
        // Added once at construction, so releasePlayer leaves it in place. Only release, by
        // clearing every component, removes it.
        addComponent(SubtitlePositioningComponent(surfaceContainer, subtitleContainer))
    }

    /**
     * One instance is reused by every getCurrentWindow call, so a window returned earlier is
     * overwritten by the next lookup.
     */
    private val timelineWindow = Timeline.Window()

    override fun getPlaybackRate(): Float =
        getPlayer()?.playbackParameters?.speed ?: 0f

    override fun getName(): String = playerName

    override fun setEventListener(listener: AnalyticsTrackerProvider?) {
        npawAdapterHolder = listener as? NpawFallbackHandler
    }

    override fun getView(): View = rootLayout

    /**
     * A live item gives the window start offset plus the window duration converted from µs to ms.
     * A non-live item gives 0, because its offset is also 0. Example: offset 1,000,000 ms and
     * durationUs 7,200,000,000 give 1,000,000 + 7,200,000 = 8,200,000.
     */
    override fun getDuration(): Long {
        val p = getPlayer()
        return if (p != null) {
            val c = getPlayer()
            val d = if (c != null && c.isCurrentMediaItemLive) {
                getCurrentWindow(p)?.durationUs?.let { Util.usToMs(it) } ?: 0L
            } else {
                0L
            }
            getWindowStartOffset(p) + d
        } else {
            0L
        }
    }

    override fun getPosition(): Long =
        getPlayer()?.currentPosition ?: 0L


    override fun getBufferedPosition(): Long =
        getPlayer()?.bufferedPosition ?: 0L


    override fun getPlaybackState(): Long =
        getPlayer()?.playbackState?.toLong() ?: 0L


    /**
     * Position plus the window start offset, which is nonzero only for a live item that is not
     * playing an ad.
     */
    override fun getLatency(): Long {
        val p = getPlayer()
        return if (p != null) {
            val position = p.currentPosition
            // Example: a window start of 5,000 and a position of 1,200 give 6,200. seekTo(6,200)
            // subtracts the same offset, seeking back to 1,200.
            getWindowStartOffset(p) + position
        } else {
            0L
        }
    }

    /**
     * Returns 0 only when there is no player or no video format. Otherwise the format's bitrate
     * value is passed through as it stands.
     */
    override fun getBitrate(): Long =
        getPlayer()?.let {
            it.videoFormat?.bitrate?.toLong()
        } ?: 0L


    /**
     * status is the BasePlayer state. The other fields are read from the player at call time, and
     * the result is null without a player.
     */
    override fun getVideoQuality(): PlayerMetrics? =
        getPlayer()?.let {
            PlayerMetrics(
                status,
                it.currentPosition,
                it.duration,
                it.bufferedPosition,
                it.totalBufferedDuration,
                it.bufferedPercentage,
                it.playbackParameters.speed
            )
        }


    override fun getCurrentTrack(): VideoMetrics? =
        getPlayer()?.let {
            val width = it.videoSize.width
            val height = it.videoSize.height
            val frameRate = it.videoFormat?.frameRate
            val bitrate = it.videoFormat?.bitrate?.toLong()
            val codecs = it.videoFormat?.codecs
            VideoMetrics(width, height, frameRate, bitrate, codecs)
        }


    override fun getAudioTrack(): AudioMetrics? =
        getPlayer()?.let {
            val label = it.audioFormat?.label
            val language = it.audioFormat?.language
            val bitrate = it.audioFormat?.bitrate?.toLong()
            val codecs = it.audioFormat?.codecs
            AudioMetrics(label, language, bitrate, codecs)
        }


    override fun getDroppedFrames(): Int =
        droppedFrames


    override fun isPlaying(): Boolean =
        getPlayer()?.isPlayingAd ?: false


    override fun setVolume(volume: Float) {
        getPlayer()?.let {
            val current: PlaybackParameters = it.playbackParameters
            val newParameters = PlaybackParameters(volume, current.pitch)
            // Pushes the new speed into the player's playback state
            it.playbackParameters = newParameters
        }
    }

    /**
     * Only asks the player to pause when audio becomes noisy, for example when headphones are
     * unplugged. It does not start playback by itself.
     */
    override fun start() {
        val p = getPlayer()
        if (p != null) {
            p.setHandleAudioBecomingNoisy(true)
        }
    }

    /**
     * Keeps the player paused. finishPlayback later sets playWhenReady to resume it.
     */
    override fun prepare() {
        player?.playWhenReady = false
    }

    /**
     * Repeat calls only replace resource while a player exists. The PlayerWrapper is added at most
     * once until release nulls playerListener.
     */
    override fun setDrmConfig(resource: UriResource, flag: Boolean) {
        this.resource = resource
        if (playerListener == null && requiresPlayerListener()) {
            val playerWrapper = PlayerWrapper(this)
            addComponent(playerWrapper)
            playerListener = playerWrapper
        }
        if (player == null) {
            val builder = ExoPlayer.Builder(context, DefaultRenderersFactory(context))

            // A builder builds once: build() blocks reuse of this builder.
            builder.setMediaSourceFactory(mediaSourceFactory)
            builder.setBandwidthMeter(bandwidthMeter)
            player = builder.build()
            // The player was assigned by build() just above, so this block always runs here.
            getPlayer()?.let { exoPlayer ->
                exoPlayer.setVideoSurfaceView(surfaceView)
                exoPlayer.addAnalyticsListener(playerEventListener)
                val audioDescriptionTrackSelector = AudioDescriptionTrackSelector(exoPlayer)
                addComponent(audioDescriptionTrackSelector)
                this.audioDescriptionTrackSelector = audioDescriptionTrackSelector
                val controller = SubtitleController(subtitleView, exoPlayer)
                addComponent(controller)
                subtitleController = controller
                // The adapter is bound only if setEventListener ran before this call. A listener
                // set later is not wired to the existing player.
                npawAdapterHolder?.let { holder ->
                    val media3ExoPlayerAdapter = holder.videoAdapter?.playerAdapter as? Media3ExoPlayerAdapter
                    media3ExoPlayerAdapter?.setPlayer(exoPlayer)
                    media3ExoPlayerAdapter?.setBandwidthMeter(bandwidthMeter)
                }
                val metadataHolder = PlaybackMetadataHolder(exoPlayer)
                addComponent(metadataHolder)
                this.metadataHolder = metadataHolder
            }
        }
    }

    /**
     * The caller's position includes the window start offset. The offset is removed before seeking
     * within the current media item.
     */
    override fun seekTo(position: Long) {
        getPlayer()?.let {
            if (it.currentPosition != position) {
                val offset = getWindowStartOffset(it)
                it.seekTo(
                    it.currentMediaItemIndex,
                    position - offset
                )
            }
        }
    }

    /**
     * Status is updated before the player is released. A live window or a missing player leaves
     * stopPosition at 0. Afterwards the player is gone until setDrmConfig runs again.
     */
    override fun stop() {
        updateStatus(Stopped)
        val player1 = player
        val window = player1?.let { getCurrentWindow(it) } ?: null
        stopPosition = if (window == null || !window.isLive()) {
            player1?.currentPosition ?: 0L
        } else {
            0L
        }
        resumeSkipped = true
        releasePlayer()
    }

    /**
     * Returns null for an empty timeline or an index of -1. Otherwise it fills and returns the
     * shared timelineWindow.
     */
    fun getCurrentWindow(player: ExoPlayer): Timeline.Window? {
        val timeline = player.currentTimeline
        val index = player.currentMediaItemIndex
        if (timeline.isEmpty() || index == -1) {
            return null
        }
        val window = timelineWindow
        timeline.getWindow(index, window)
        return window
    }

    fun getWindowStartOffset(player: ExoPlayer): Long {
        // Offset applies only to a live item that is not playing an ad. The live check uses getPlayer,
        // while the window is read from the argument.
        return if (getPlayer()?.let {
                if (it.isCurrentMediaItemLive) {
                    !isPlaying()
                } else {
                    false
                }
            } == true) {
            getCurrentWindow(player)?.windowStartTimeMs ?: 0L
        } else {
            0L
        }
    }

    /**
     * Clears the stop bookkeeping on top of the BasePlayer reset.
     */
    override fun reset() {
        super.reset()
        resumeSkipped = false
        stopPosition = 0L
    }

    /**
     * After a stop, the first call only clears resumeSkipped. Calls without a preceding stop set
     * playWhenReady to true.
     */
    override fun finishPlayback() {
        if (resumeSkipped) {
            resumeSkipped = false
        } else {
            getPlayer()?.let {
                it.playWhenReady = true
            }
        }
    }

    /**
     * reset and releasePlayer remove the player and its per-player components first. Clearing
     * components then also drops SubtitlePositioningComponent and PlayerWrapper. Nulling
     * playerListener lets a later setDrmConfig add a new PlayerWrapper.
     */
    override fun release() {
        reset()
        releasePlayer()
        components.clear()
        playerListener = null
    }

    /**
     * Uses the decoded video width and height. Without a player it falls back to 16:9.
     */
    fun getPixelAspectRatio(): Rational {
        val playerLocal = getPlayer()
        return if (playerLocal != null) {
            val width = playerLocal.videoSize.width
            val height = playerLocal.videoSize.height
            Rational(width, height)
        } else {
            Rational(16, 9)
        }
    }

    /**
     * A crypto, DRM session or decoder initialisation cause is always marked fatal, whatever the
     * flag says. Any other cause uses fatal as passed. With no exception or no cause, the cause
     * text is the string "null".
     */
    open fun reportError(
        message: String?,
        playbackException: PlaybackException?,
        fatal: Boolean
    ) {
        val updateState = PlayerEngineError(
            message.orEmpty(),
            playbackException?.cause.toString(),
            when (playbackException?.cause) {
                is MediaCodec.CryptoException, is DrmSessionException, is MediaCodecRenderer.DecoderInitializationException -> true
                else -> fatal
            }
        )
        updateStatus(PlayerState.Error(updateState))
    }

    /**
     * Unhooks each per-player component and removes it from components. It then detaches the
     * analytics listener and the surface before releasing the player. Clearing the subtitle cues
     * leaves no text on screen after release.
     */
    open fun releasePlayer() {
        val audioDescriptionTrackSelector = this.audioDescriptionTrackSelector
        if (audioDescriptionTrackSelector != null) {
            components.remove(audioDescriptionTrackSelector)
        }
        this.audioDescriptionTrackSelector = null
        val subtitleController = this.subtitleController
        if (subtitleController != null) {
            subtitleController.captioningManager?.removeCaptioningChangeListener(subtitleController.captionListener)
            subtitleController.subtitleView.setCues(null)
            components.remove(subtitleController)
        }
        this.subtitleController = null
        val npawAdapterHolder = this.npawAdapterHolder
        if (npawAdapterHolder != null) {
            (npawAdapterHolder.videoAdapter?.playerAdapter as? Media3ExoPlayerAdapter)?.let {
                it.setBandwidthMeter(null)
            }
            npawAdapterHolder.videoAdapter?.getPlayerAdapter()?.dispose()
        }
        this.npawAdapterHolder = null
        val metadataHolder = this.metadataHolder
        if (metadataHolder != null) {
            // The listener is removed from the player captured by the holder, not from the
            // current field.
            val trackedPlayer = metadataHolder.player
            val trackedListener = metadataHolder.listener
            trackedPlayer.removeListener(trackedListener)
            components.remove(metadataHolder)
        }
        this.metadataHolder = null
        val player = this.player

        if (player != null) {
            player.removeAnalyticsListener(playerEventListener)
        }
        val exoPlayer = this.player
        if (exoPlayer != null) {
            exoPlayer.clearVideoSurfaceView(surfaceView)
        }
        this.player?.release()
        this.player = null
        this.droppedFrames = 0
    }

    /**
     * Every call made while no player exists records an IllegalStateException. Getters used before
     * setDrmConfig or after release therefore log errors as well as returning defaults.
     */
    fun getPlayer(): ExoPlayer? {
        if (player == null) {
            stackTraceTaggingPlan.trackError(
                IllegalStateException("ExoPlayer is null"),
                emptyMap()
            )
        }
        return player
    }
}
