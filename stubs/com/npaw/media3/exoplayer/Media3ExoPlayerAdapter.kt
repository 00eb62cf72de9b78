// Stand-in for the NPAW video-analytics SDK (com.npaw, not served by any registry here):
// the player adapter of a media3 ExoPlayer. It reads the playback values from the player it is given
// and reports nothing anywhere.
package com.npaw.media3.exoplayer

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.npaw.analytics.video.player.PlayerAdapter

open class Media3ExoPlayerAdapter(context: Context, player: ExoPlayer?) :
    PlayerAdapter<ExoPlayer?>(player, null), Player.Listener {

    private var ignoreNextMediaItemRemoval = false

    /** The meter the player's throughput would be read from; null detaches it. */
    private var bandwidthMeter: BandwidthMeter? = null

    private val exoPlayer: ExoPlayer?
        get() = player as ExoPlayer?

    /** The bitrate of the current video format, -1 when there is none. */
    override fun getBitrate(): Long = exoPlayer?.videoFormat?.bitrate?.toLong() ?: -1L

    /** The size of the current video format, such as "1280x720", null when there is none. */
    open fun getRendition(): String? = exoPlayer?.videoFormat?.let { "${it.width}x${it.height}" }

    open fun isExoPlayerPlayingAd(): Boolean = exoPlayer?.isPlayingAd == true

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        ignoreNextMediaItemRemoval = false
    }

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter?) {
        this.bandwidthMeter = bandwidthMeter
    }

    /** Keeps the next removal of the media item from ending the view, as after a fallback. */
    fun setIgnoreNextMediaItemRemoval(ignore: Boolean) {
        ignoreNextMediaItemRemoval = ignore
    }
}
