package app.player.dai

import analytics.DefaultAnalyticsCollector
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
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView
import app.player.audio2.AudioDescriptionTrackSelector
import base.PlayerBase
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.plugin.exoplayer.player.CustomMediaSourceFactory
import com.google.common.base.Supplier
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.player.PlayerWrapper
import core.BasePlayer
import diagnostics.AudioMetrics
import diagnostics.PlayerMetrics
import diagnostics.VideoMetrics
import engine.DefaultRenderersFactory
import layout.SubtitlePositioningComponent
import androidx.media3.common.PlaybackParameters
import media.TimelineWindow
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
import androidx.media3.common.util.Assertions
import util.Util

open abstract class BasePlayerWrapper(
    private val context: Context,
    config: PlayerConfig,
    private val mediaSourceFactory: CustomMediaSourceFactory,
    private val bandwidthMeter: BandwidthMeter,
    private val stackTraceTaggingPlan: StackTraceTaggingPlan
) : BasePlayer() {

    private var player: ExoPlayerImpl? = null
    private var analyticsListener: AudioDescriptionTrackSelector? = null
    private var subtitleController: SubtitleController? = null
    private var playerListener: PlayerWrapper? = null
    private var npawAdapterHolder: NpawFallbackHandler? = null
    private var seekPending = false
    private var stopPosition = 0L
    private var resumeSkipped = false
    private var droppedFrames = 0
    private var bitrateTracker: PlaybackMetadataHolder? = null
    private val playerName = "exoplayer"
    private val mainHandler = Handler(Looper.getMainLooper())
    private var playbackState = 1

    abstract fun requiresPlayerListener(): Boolean

    /**
     * The secure flag comes from config, and the casts assume a PlayerConfigImpl wrapping a
     * ConfigImpl, so any other config type throws while the wrapper is being built.
     */
    private val surfaceView: SurfaceView = SurfaceView(context).apply {
        setSecure(((config as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerSurfaceViewSecureEnabled"))
    }

    private val surfaceContainer: AspectRatioFrameLayout = AspectRatioFrameLayout(context).apply {
        resizeMode = 0
        addView(surfaceView, -1, -1)
    }

    private val subtitleView: SubtitleView = SubtitleView(context)

    private val subtitleContainer: AspectRatioFrameLayout = AspectRatioFrameLayout(context).apply {
        resizeMode = 0
        addView(subtitleView, -1, -1)
    }

    private val overlayContainer: FrameLayout = FrameLayout(context)

    /**
     * Children are stacked in the order they are added, so the overlay sits above the subtitles
     * and the subtitles sit above the video surface.
     */
    private val rootLayout: DelayedHideLayout = DelayedHideLayout(this, context).apply {
        val params = FrameLayout.LayoutParams(-1, -1, Gravity.CENTER)
        addView(surfaceContainer, params)
        addView(subtitleContainer, params)
        addView(overlayContainer, params)
    }

    private val playerEventListener = PlayerEventListener(this)

    init {
        // Both aspect-ratio containers go to the positioning component so subtitles can follow the
        // video's frame.
        addComponent(SubtitlePositioningComponent(surfaceContainer, subtitleContainer))
    }

    private val timelineWindow = TimelineWindow()

    override fun getPlaybackRate(): Float =
        getPlayer()?.let { (it as ExoPlayerImpl).v()?.speed } ?: 0f

    override fun getName(): String = playerName

    override fun setEventListener(listener: AnalyticsTrackerProvider?) {
        npawAdapterHolder = listener as? NpawFallbackHandler
    }

    override fun getView(): View = rootLayout

    /**
     * Without a player this returns 0. The window duration, converted from microseconds to
     * milliseconds, is added only for live items.
     */
    override fun getDuration(): Long {
        val p = getPlayer()
        return if (p != null) {
            val c = getPlayer()
            val d = if (c != null && (c as PlayerBase).isCurrentMediaItemLive()) {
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
        getPlayer()?.let { (it as ExoPlayerImpl).k() } ?: 0L


    override fun getBufferedPosition(): Long =
        getPlayer()?.let { (it as ExoPlayerImpl).t() } ?: 0L


    override fun getPlaybackState(): Long =
        getPlayer()?.let { (it as ExoPlayerImpl).y() } ?: 0L


    /**
     * Position plus the window start offset, which is nonzero only for a live item that is not
     * playing.
     */
    override fun getLatency(): Long {
        val p = getPlayer()
        return if (p != null) {
            val position = (p as ExoPlayerImpl).p()
            getWindowStartOffset(p) + position
        } else {
            0L
        }
    }

    override fun getBitrate(): Long =
        getPlayer()?.let {
            val exoPlayer = it as ExoPlayerImpl
            exoPlayer.Q()
            exoPlayer.L?.j?.toLong()
        } ?: 0L


    override fun getVideoQuality(): PlayerMetrics? =
        getPlayer()?.let {
            val exoPlayer = it as ExoPlayerImpl
            PlayerMetrics(
                status,
                exoPlayer.p(),
                exoPlayer.t(),
                exoPlayer.k(),
                exoPlayer.y(),
                (it as PlayerBase).isCurrentMediaItemDynamic(),
                exoPlayer.v().speed
            )
        }


    override fun getCurrentTrack(): VideoMetrics? =
        getPlayer()?.let {
            val exoPlayer = it as ExoPlayerImpl
            exoPlayer.Q()
            val width = exoPlayer.c0.a
            exoPlayer.Q()
            val height = exoPlayer.c0.b
            exoPlayer.Q()
            val frameRate = exoPlayer.L?.w
            exoPlayer.Q()
            val bitrate = exoPlayer.L?.j?.toLong()
            exoPlayer.Q()
            val codecs = exoPlayer.L?.k
            VideoMetrics(width, height, frameRate, bitrate, codecs)
        }


    override fun getAudioTrack(): AudioMetrics? =
        getPlayer()?.let {
            val exoPlayer = it as ExoPlayerImpl
            exoPlayer.Q()
            val label = exoPlayer.M?.b
            exoPlayer.Q()
            val language = exoPlayer.M?.d
            exoPlayer.Q()
            val bitrate = exoPlayer.M?.j?.toLong()
            exoPlayer.Q()
            val codecs = exoPlayer.M?.k
            AudioMetrics(label, language, bitrate, codecs)
        }


    override fun getDroppedFrames(): Int =
        droppedFrames


    override fun isPlaying(): Boolean =
        getPlayer()?.let { (it as ExoPlayerImpl).z() } ?: false


    override fun setVolume(volume: Float) {
        getPlayer()?.let {
            val p: ExoPlayerImpl = it as ExoPlayerImpl
            val current: PlaybackParameters = p.v()
            val newParameters = PlaybackParameters(volume, current.pitch)
            p.Q()
            // Pushes the new speed straight into the player's playback state and internal handler
            if (!p.e0.playbackParameters.equals(newParameters)) {
                val playbackInfo = p.e0.copyWithPlaybackParameters(newParameters)
                p.D++
                p.l.i.a(4, newParameters).b()
                p.O(playbackInfo, 0, false, 5, -9223372036854775807L, -1)
            }
        }
    }

    override fun start() {
        val p = getPlayer()
        if (p != null) {
            val exoPlayer = p as ExoPlayerImpl
            exoPlayer.Q()
            if (!exoPlayer.b0) {
                exoPlayer.y.a(true)
            }
        }
    }

    override fun prepare() {
        player?.I(false)
    }

    override fun setDrmConfig(resource: UriResource, flag: Boolean) {
        this.resource = resource
        // The PlayerWrapper is added at most once. The release method is the only place that
        // clears it, so it outlives releasePlayer.
        if (playerListener == null && requiresPlayerListener()) {
            val playerWrapper = PlayerWrapper(this)
            addComponent(playerWrapper)
            playerListener = playerWrapper
        }
        // The player is built only when none exists. Later calls reuse it, so a new factory or
        // meter takes effect only after releasePlayer.
        if (player == null) {
            val builder = ExoPlayer.Builder(context, DefaultRenderersFactory(context))

            // Assertions.checkState throws on false, so each assignment fails once builder.s is
            // set. Setting it before construction blocks reuse of this builder.
            Assertions.checkState(!builder.s)
            builder.d = Supplier { mediaSourceFactory }
            Assertions.checkState(!builder.s)
            builder.g = Supplier { bandwidthMeter }
            Assertions.checkState(!builder.s)
            builder.s = true
            player = ExoPlayerImpl(builder, null)
            // Each component is both registered and kept in a field so releasePlayer can remove it
            // again.
            getPlayer()?.let { exoPlayer ->
                val impl = exoPlayer as ExoPlayerImpl
                impl.L(surfaceView)
                impl.f(playerEventListener)
                val audioDescriptionTrackSelector = AudioDescriptionTrackSelector(exoPlayer)
                addComponent(audioDescriptionTrackSelector)
                analyticsListener = audioDescriptionTrackSelector
                val controller = SubtitleController(subtitleView, exoPlayer)
                addComponent(controller)
                subtitleController = controller
                // The adapter is wired only if setEventListener ran before the player was built.
                npawAdapterHolder?.let { holder ->
                    val media3ExoPlayerAdapter = holder.videoAdapter?.playerAdapter as? Media3ExoPlayerAdapter
                    media3ExoPlayerAdapter?.setPlayer(exoPlayer)
                    media3ExoPlayerAdapter?.setBandwidthMeter(bandwidthMeter)
                }
                val metadataHolder = PlaybackMetadataHolder(exoPlayer)
                addComponent(metadataHolder)
                bitrateTracker = metadataHolder
            }
        }
    }

    override fun seekTo(position: Long) {
        getPlayer()?.let {
            // A seek to the current position is skipped. The offset is subtracted because reported
            // positions include the window start offset.
            if ((it as ExoPlayerImpl).p() != position) {
                val offset = getWindowStartOffset(it)
                (it as PlayerBase).seekTo(
                    (it as ExoPlayerImpl).o(),
                    position - offset
                )
            }
        }
    }

    override fun stop() {
        // Status is set before the player is released, so listeners see Stopped while the player
        // still exists.
        setStatus(Stopped)
        val player1 = player
        val window = player1?.let { getCurrentWindow(it) } ?: null
        // Resume position is kept only for non-live content. Live or unknown windows store 0.
        stopPosition = if (window == null || !window.isLive()) {
            player1?.p() ?: 0L
        } else {
            0L
        }
        // Makes the next finishPlayback skip its call, because the player has just been released.
        resumeSkipped = true
        releasePlayer()
    }

    /**
     * Returns the one shared timelineWindow, overwritten on every call, so callers must not hold
     * it across calls. Returns null for an empty timeline or index -1.
     */
    fun getCurrentWindow(player: ExoPlayer): TimelineWindow? {
        val exoPlayer = player as ExoPlayerImpl
        val timeline = exoPlayer.r()
        val index = exoPlayer.o()
        if (timeline.isEmpty() || index == -1) {
            return null
        }
        val window = timelineWindow
        timeline.getWindow(index, window)
        return window
    }

    fun getWindowStartOffset(player: ExoPlayer): Long {
        // Offset applies only to a live item that is not playing. The live check uses getPlayer,
        // while the window is read from the argument.
        return if (getPlayer()?.let {
                val localIt = it as PlayerBase
                if (localIt.isCurrentMediaItemLive()) {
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

    override fun reset() {
        super.reset()
        resumeSkipped = false
        stopPosition = 0L
    }

    override fun finishPlayback() {
        // The flag set by stop is consumed once, and only later calls reach the player.
        if (resumeSkipped) {
            resumeSkipped = false
        } else {
            getPlayer()?.let {
                (it as ExoPlayerImpl).I(true)
            }
        }
    }

    override fun release() {
        // Reset runs first, then the player is released, and only then are the remaining
        // components and the wrapper dropped.
        reset()
        releasePlayer()
        components.clear()
        playerListener = null
    }

    fun getPixelAspectRatio(): Rational {
        val playerLocal = getPlayer()
        return if (playerLocal != null) {
            val exoPlayer = playerLocal as ExoPlayerImpl
            exoPlayer.Q()
            val width = exoPlayer.c0.a
            exoPlayer.Q()
            val height = exoPlayer.c0.b
            Rational(width, height)
        } else {
            // 16:9 is returned when there is no player.
            Rational(16, 9)
        }
    }

    open fun reportError(
        message: String?,
        playbackException: PlaybackException?,
        fatal: Boolean
    ) {
        // A null cause is stringified as "null". Crypto, DRM session and decoder init causes are
        // always fatal, whatever the flag says.
        val updateState = PlayerEngineError(
            message,
            playbackException?.cause.toString(),
            when (playbackException?.cause) {
                is MediaCodec.CryptoException, is DrmSessionException, is MediaCodecRenderer.DecoderInitializationException -> true
                else -> fatal
            }
        )
        setStatus(PlayerState.Error(updateState))
    }

    /**
     * Each step is skipped when its field is already null, and every field is nulled afterwards,
     * so this can run more than once.
     */
    open fun releasePlayer() {
        val analyticsListener = this.analyticsListener
        if (analyticsListener != null) {
            components.remove(analyticsListener)
        }
        this.analyticsListener = null
        val subtitleController = this.subtitleController
        if (subtitleController != null) {
            // The captioning listener is unregistered and cues are cleared before removal so stale
            // subtitles do not stay on screen.
            subtitleController.captioningManager?.removeCaptioningChangeListener(subtitleController.captioningChangeListener)
            subtitleController.subtitleView.setCues(null)
            components.remove(subtitleController)
        }
        this.subtitleController = null
        val npawAdapterHolder = this.npawAdapterHolder
        if (npawAdapterHolder != null) {
            (npawAdapterHolder.videoAdapter?.playerAdapter as? Media3ExoPlayerAdapter)?.let {
                // The bandwidth meter is detached before the adapter is disposed.
                it.setBandwidthMeter(null)
            }
            npawAdapterHolder.videoAdapter?.getPlayerAdapter()?.dispose()
        }
        this.npawAdapterHolder = null
        val bitrateTracker2 = this.bitrateTracker
        if (bitrateTracker2 != null) {
            // The listener is removed from the player captured by the tracker, not from the
            // current field.
            val trackedPlayer = bitrateTracker2.player as ExoPlayerImpl
            val trackedListener = bitrateTracker2.listener
            trackedPlayer.Q()
            trackedPlayer.m.remove(trackedListener)
            components.remove(bitrateTracker2)
        }
        bitrateTracker = null
        val player = this.player

        if (player != null) {
            player.Q()
            (player.s as DefaultAnalyticsCollector).listeners.remove(playerEventListener)
        }
        val exoPlayer = this.player
        if (exoPlayer != null) {
            exoPlayer.Q()
            val surfaceHolder = this.surfaceView.holder
            exoPlayer.Q()
            // The video surface is cleared only when the player's holder is this wrapper's own
            // surface.
            if (surfaceHolder != null && surfaceHolder == exoPlayer.P) {
                exoPlayer.Q()
                exoPlayer.F()
                exoPlayer.K(null)
                exoPlayer.C(0, 0)
            }
        }
        this.player?.E()
        this.player = null
        // Dropped-frame count restarts at 0 for the next player.
        this.droppedFrames = 0
    }

    /**
     * Each access while the player is null reports a non-fatal exception, yet still returns null.
     * Code that reads the field directly avoids the report.
     */
    fun getPlayer(): ExoPlayer? {
        if (player == null) {
            stackTraceTaggingPlan.reportException(
                IllegalStateException("ExoPlayer is null"),
                emptyMap()
            )
        }
        return player
    }
}
