/*
 * A callable bound to an AdBreakPlayer whose behaviour is chosen by kind: 0 resolves the ad's
 * playable media, and any other value handles a click-through. Kind 0 picks a video/mp4 file by
 * bitrate and wraps it as a UriResource. If no MP4 file exists or selection fails, it publishes an
 * error event and sends the error URLs through every tracker, then returns null. The click branch
 * fires click tracking and an interaction event, then opens the URL in an activity.
 */
package ads

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import playback.resource.UriResource
import app.ad.omid.AdEvent
import com.obnomex.feature.dalvitra.domain.tracker.VastError
import omidmedia.InteractionType

class AdSpotAction(
    val owner: AdBreakPlayer,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> with(owner) {
            val mediaFiles = dalviTraAdSpotItem.mediaFiles
            val videoFiles = mediaFiles?.filter { it.type == "video/mp4" }
            when {
                // With no media files at all it returns null quietly; unlike the two later failure
                // cases, no error is reported.
                mediaFiles.isNullOrEmpty() -> null
                videoFiles.isNullOrEmpty() -> {
                    forEachAdEvent { it.eventDispatcher.publishEvent(AdEvent.Error("Video ad error encountered")); it.dalviTraTracker.sendErrorUrls(dalviTraAdSpotItem.errorTrackingUrls, VastError.LINEAR_ERROR) }
                    null
                }
                else -> mediaSelector?.selectByBitrate(
                    files = ArrayList(videoFiles),
                    configuredPrefBitrate = dalviTraConfig.config.getLong(-1, "playerAdTargetBitrate")
                )?.content?.let { content ->
                    UriResource(Uri.parse(content))
                } ?: run {
                // Reached when the selector is null, selects nothing, or the selection has no
                // content.
                forEachAdEvent { it.eventDispatcher.publishEvent(AdEvent.Error("Video ad error encountered")); it.dalviTraTracker.sendErrorUrls(dalviTraAdSpotItem.errorTrackingUrls, VastError.LINEAR_ERROR) }
                null
                }
            }
        }
        else -> with(owner) {
            // Without a click-through URL nothing happens, not even click tracking.
            dalviTraAdSpotItem.clickThrough?.let { clickThrough ->
                val trackingUrls = dalviTraAdSpotItem.filterTrackings("clickTracking")
                try {
                    forEachAdEvent { it.dalviTraTracker.sendEvents(trackingUrls); it.eventDispatcher.publishEvent(AdEvent.AdUserInteraction(InteractionType.CLICK)) }
                    Uri.parse(clickThrough)?.let { uri ->
                        context?.let { context ->
                            val intent = Intent(Intent.ACTION_VIEW).setData(uri)
                            // Starting an activity from a non-Activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            if (context !is Activity) {
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            context.startActivity(intent)
                        }
                    }
                } catch (e: ActivityNotFoundException) {
                    // No activity can open the click-through URL
                }
            }
            // Returns Unit whether or not the click was handled.
            Unit
        }
    }
}
