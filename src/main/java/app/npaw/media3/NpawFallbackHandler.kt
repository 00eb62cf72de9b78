/*
 * Reports a fallback through whichever video adapter is set, and does nothing while it is null or
 * its player adapter isn't a Media3ExoPlayerAdapter.
 */
package app.npaw.media3

import analytics.AnalyticsTrackerProvider
import com.npaw.NpawPlugin
import com.npaw.analytics.video.VideoAdapter
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter

class NpawFallbackHandler(private val npawPlugin: NpawPlugin) : AnalyticsTrackerProvider {

    var videoAdapter: VideoAdapter? = null

    override fun fireFallbackEvent() {
        (videoAdapter?.playerAdapter as? Media3ExoPlayerAdapter)?.fireEvent("Fallback")
        (videoAdapter?.playerAdapter as? Media3ExoPlayerAdapter)?.setIgnoreNextMediaItemRemoval(
            true
        )
    }
}
