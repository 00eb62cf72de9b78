package ad.player

import B2.q_2
import B2.r_2

import C2.z_2

import Q2.w_2

import Vp.J_2
import Vp.c0_2

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl

import com.obnomex.feature.player.domain.config.PlayerConfig

import diagnostics.AudioTrackInfo
import diagnostics.PlaybackDiagnostics
import diagnostics.VideoTrackInfo

import engine.BasePlayer

import app.player4.Stopped

import playback.resource.MediaResource

import r2.t_2

import u2.o_2

class ExoPlayerAdapter(
    val context: Context,
    val mediaSourceFactory: w_2,
    playerConfig: PlayerConfig
): BasePlayer() {

    val playerName = "adExoplayer"

    /**
     * Read once at construction. The casts require a PlayerConfigImpl wrapping a ConfigImpl, or
     * construction throws ClassCastException.
     */
    val useTextureView = ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerAdDecoderFallbackEnabled")

    override fun setDrmConfig(resource: MediaResource, updateViewOnlyIntegration: Boolean) {
        val isTextureViewUsed = useTextureView
        this.resource = resource
        // Makes the next ready state emit Prepared once.
        awaitingReady = true

        // The player is built only once; later calls reuse it and only reattach the output and
        // load the new item.
        if(exoPlayer == null) {
            val trackSelector = q_2(context).apply{ d = isTextureViewUsed }
            // builds the player with the given media source factory
            val builder = ExoPlayer.a_2(context, trackSelector)
            // The builder is only changed while builder.s is false, and builder.s is set to true
            // right before the player is built from it.
            o_2.i(!builder.s)
            builder.d = r_2(mediaSourceFactory, 1)
            o_2.i(!builder.s)
            builder.s = true
            exoPlayer = androidx.media3.exoplayer.a_2(builder, null)
        }

        exoPlayer?.apply {
            if(isTextureViewUsed) {
                // attaches the texture view as video output
                val view = videoView as TextureView
                Q()
                F()
                S = view
                if (view.surfaceTextureListener != null) {
                    o_2.y("Replacing existing SurfaceTextureListener.")
                }
                view.surfaceTextureListener = w
                val surfaceTexture: SurfaceTexture? = if (view.isAvailable) view.surfaceTexture else null
                // A view whose surface is not available yet gets a null output and a 0x0 size.
                if (surfaceTexture == null) {
                    K(null)
                    C(0, 0)
                } else {
                    val surface = Surface(surfaceTexture)
                    K(surface)
                    O = surface
                    C(view.width, view.height)
                }
            } else {
                L(videoView as SurfaceView)
            }
            f(listener)
        }

        exoPlayer?.apply {
            val mediaItem = t_2()
            mediaItem.b = resource.uri

            val mediaSource = J_2.K(mediaItem.a())
            Q()
            val list = i(mediaSource)
            Q()
            // unset start position
            H(list, -1, -9223372036854775807L, true)

            //prepare
            D()
            //start playing when prepared
            I(true)
        }
    }

    /**
     * Declared after useTextureView so that value is set when this runs. The casts to TextureView
     * or SurfaceView in setDrmConfig and releasePlayer rely on this pairing.
     */
    val videoView: View = if(useTextureView) TextureView(context) else SurfaceView(context)
    val aspectRatioLayout: AspectRatioFrameLayout = AspectRatioFrameLayout(context).apply {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        addView(videoView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * Stopped is reported first, so the status is set even when there is no player.
     */
    override fun stop() {
        setStatus(Stopped)

        exoPlayer?.apply {
            Q()
            z.d(1, u())
            M(null)
            t2.c_2(c0_2.e, e0.s)
        }
    }

    /**
     * reset() runs while the player still exists; releasePlayer() then clears it.
     */
    override fun release() {
        reset()
        releasePlayer()
    }

    val listener = PlayerEventListener(this)

    /**
     * Set by setDrmConfig; cleared by PlayerEventListener on the first ready or on idle.
     */
    var awaitingReady = false

    /**
     * Starts at 1, idle; PlayerEventListener overwrites it on every playback state change.
     */
    var playbackState: Int = 1

    var exoPlayer: androidx.media3.exoplayer.a_2? = null

    override fun getName(): String = playerName

    override fun getPlaybackState(): Long = exoPlayer?.y() ?: 0L

    override fun isPlaying(): Boolean = false

    override fun getView(): View? = aspectRatioLayout

    override fun getDuration(): Long = 0

    override fun getPlaybackRate(): Float = exoPlayer?.v()?.a ?: 0F

    override fun getPosition(): Long = exoPlayer?.k() ?: 0L

    override fun getBufferedPosition(): Long = exoPlayer?.t() ?: 0L

    override fun seekTo(position: Long) {
        exoPlayer?.let {
            // Seeks within the item given by o(); position uses the same unit as getPosition,
            // which DalviTraAdapter divides by 1e3.
            it.e(it.o(), position)
        }
    }

    override fun getAudioTrack(): AudioTrackInfo? {
        val player = exoPlayer ?: return null
        player.Q()
        val label = player.M?.b
        player.Q()
        val language = player.M?.d
        player.Q()
        val bitrate = player.M?.j?.toLong()
        player.Q()
        val codec = player.M?.k
        return AudioTrackInfo(label, language, bitrate, codec)
    }

    override fun getCurrentTrack(): VideoTrackInfo? {
        val player = exoPlayer ?: return null
        player.Q()
        val width = player.c0.a
        player.Q()
        val height = player.c0.b
        player.Q()
        val b_video2 = player.L
        val frameRate = b_video2?.w
        player.Q()
        val b_video3 = player.L
        val bitrate = b_video3?.j?.toLong()
        player.Q()
        val b_video4 = player.L
        val codec = b_video4?.k
        return VideoTrackInfo(width, height, frameRate, bitrate, codec)
    }

    override fun getVideoQuality(): PlaybackDiagnostics? {
        val player = exoPlayer ?: return null
        return PlaybackDiagnostics(
                currentState,
                player.p(),
                player.t(),
                player.k(),
                player.y(),
                player.c(),
                player.v().a)
    }

    override fun getBitrate(): Long {
        val player = exoPlayer ?: return 0L
        player.Q()
        val b = player.L ?: return 0L
        return b.j.toLong()
    }

    override fun getLatency(): Long = exoPlayer?.p() ?: 0L

    override fun finishPlayback() {
        exoPlayer?.I(true)
    }

    override fun prepare() {
        exoPlayer?.I(false)
    }

    fun releasePlayer() {
        exoPlayer?.run {
            Q()
            (s as z_2).f.e(listener)
            // detaches the video view if it is still the current output
            if(useTextureView) {
                val view = videoView as TextureView
                Q()
                // The output is cleared only when this view is still the attached one, so another
                // output set on the player stays in place.
                if (view === S) {
                    Q()
                    F()
                    K(null)
                    C(0, 0)
                }
            } else {
                val view = videoView as SurfaceView
                Q()
                val holder: SurfaceHolder? = view.holder
                Q()
                if (holder != null && holder === P) {
                    Q()
                    F()
                    K(null)
                    C(0, 0)
                }
            }
            E()
        }

        // Cleared even when no player existed, so the next setDrmConfig builds a new one.
        exoPlayer = null
    }

    override fun setVolume(volume: Float) { }
}
