package app.npaw.media3

import android.content.Context
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter
import androidx.media3.common.Player

/**
 * NPAW [com.npaw.media3.exoplayer.Media3ExoPlayerAdapter] which caches the last bitrate and rendition
 * and reports these cached values while an ad is playing.
 */
class AdAwareMedia3ExoPlayerAdapter(
    context: Context,
) : Media3ExoPlayerAdapter(context, null) {

    /**
     * These caches are written only while no ad plays. During an ad the getters return them:
     * bitrate -1 and rendition null if nothing is cached yet.
     */
    private var bitrate: Long? = null
    private var rendition: String? = null

    override fun getBitrate(): Long {
        return if (isExoPlayerPlayingAd()) {
            bitrate ?: -1
        } else {
            super.getBitrate().also {
                bitrate = it
            }
        }
    }

    override fun getRendition(): String? {

        return if (isExoPlayerPlayingAd()) {
            rendition
        } else {
            super.getRendition().also {
                rendition = it
            }
        }
    }

    /**
     * An item change with reason 0 is dropped when the old item's duration is missing or differs
     * from the checked value. All other discontinuities reach super.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // On a change of item with reason 0, only forward when the previous item's time is unset
        if (oldPosition.mediaItemIndex != newPosition.mediaItemIndex
            && reason == 0
            && (oldPosition.mediaItem?.localConfiguration?.imageDurationMs ?: return) != -9223372036854775807L
        ) {
            return
        }
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }

}
