/*
 * Fills and shows the replay end screen and drives its countdown progress. showEndContent records
 * a tile impression when the current content has an entity type and id, then fills the end control
 * view from the next video. If child 1 is not already displayed, it hides the controls, shows
 * child 1 for a next video or child 2 when there is none, and cancels any ad load job of the
 * player's AdPlaybackTracker. updateCountdown passes both values straight to the end control
 * view's progress.
 */
package app.replay.control

import app.dalvitra.AdsLoaderHolder
import ads.playback.AdPlaybackTracker
import callbacks.playerTrackInfo
import callbacks.replayTimecode
import com.obnomex.feature.player.presentation.control.replay.AndroidReplayControlResourceManager
import com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl
import app.countdown.ReplayCallbacks
import app.image5.ImageLocator
import app.image5.keyToUri
import kotlinx.coroutines.Job
import app.replay.NextVideo
import java.util.ArrayList
import replayend.ReplayClicksListener
import replayend.ReplayCountdownListener

class ReplayEndCallbacks(val replayControl: TvReplayControl) :
    ReplayCountdownListener,
    ReplayClicksListener,
    ReplayCallbacks {

    override fun showEndContent(nextVideo: NextVideo?) {
        val content = replayControl.currentContent
            if (content != null && content.entityType != null && content.entityId != null) {
                replayControl.controlTaggingPlan.onTileImpression(
                    content.entityType!!,
                    content.entityId!!,
                    content.analytics,
                    replayControl.playerState?.let { playerTrackInfo(it) },
                    replayTimecode(replayControl.playerState)
                )
            }
        // Focus is turned off here, and the animator listener turns it back on before it
        // navigates.
        replayControl.setFocusableViews(false)
        val endControlView = replayControl.endControlView
        // With no next video, nulls are passed for the image key, caption, title and extra title.
        endControlView.setImage(
            ImageLocator.keyToUri(
                nextVideo?.image?.id
            ), nextVideo?.image?.caption
        )
        endControlView.setTitleText(nextVideo?.title)
        endControlView.setExtraTitleText(nextVideo?.extraTitle)
        val string: String =
            (replayControl.replayControlResourceManager as AndroidReplayControlResourceManager).context.getString(
                2132018309
            )
        endControlView.setCaptionText(string)

        // Checking child 1 first means a repeated call while the next-video screen is up does not
        // hide the controls or cancel ad loads again.
        if (replayControl.getDisplayedChild() != 1) {
            if (replayControl.areControlsVisible()) {
                replayControl.hideControls(true)
            }
            if (nextVideo != null) {
                replayControl.setDisplayedChild(1)
                replayControl.endControlView.show()
            } else {
                replayControl.setDisplayedChild(2)
                replayControl.replayEndControlView.show()
            }
            val player4 = replayControl.playerState
            if (player4 != null) {
                val playbackTracker =
                    player4.findComponent(AdPlaybackTracker::class.java)
                if (playbackTracker != null) {
                    // Every listener in the registry is cast to AdsLoaderHolder; a loader with no
                    // load job is skipped.
                    val iterator =
                        (playbackTracker.loaderRegistry.listeners as ArrayList<*>).iterator()
                    while (iterator.hasNext()) {
                        val adsLoader =
                            (iterator.next() as AdsLoaderHolder).adsLoader
                        val multipleResourceProvider: Job? =
                            adsLoader.loadJob
                        if (multipleResourceProvider != null) {
                            multipleResourceProvider.cancel(null)
                        }
                    }
                }
            }
        }
    }

    override fun updateCountdown(audioManager: Long, streamVolume: Long) {
        replayControl.endControlView
            .setProgress(audioManager, streamVolume)
    }
}
