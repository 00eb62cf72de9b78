/*
 * Reports carousel analytics events for one entity through the LayoutListener: a reset when a
 * media item is selected, a swipe once playback starts, and a close on dismiss. The current media
 * item is replaced on each selection, and its action analytics go with every event. The swipe
 * event carries a start time from PlayerStartCounter.
 */
package app.list

import app.layout2.AbstractRegistrableListener
import app.layout2.MediaItemListener
import counter.PlayerStartCounter
import app.player.util.hasNonZeroProgress
import app.player4.MediaPlayer
import app.player4.PlayerState
import app.player4.Playing
import callbacks.LayoutListener
import com.obnomex.component.layout.domain.core.model.MediaItem

class PlayerStartTagger(
    private val playerTaggingPlan: LayoutListener,
    private val playerStartCounter: PlayerStartCounter,
    private val entityType: String,
    private val entityId: String,
    private var mediaItem: MediaItem,
) : AbstractRegistrableListener(true, false), MediaItemListener {

    /**
     * Starts true and is cleared only after the swipe event is sent. Nothing here sets it back, so
     * each instance reports at most one start.
     */
    private var startPending = true

    override fun onMediaItemSelected(mediaItem: MediaItem) {
        this.mediaItem = mediaItem
        // Selecting a new item swaps the tracked item and reports a reset, but it leaves
        // startPending as it is.
        playerTaggingPlan.onCarouselReset(entityType, entityId, mediaItem.action?.analytics)
    }

    override fun notifyReady(
        player: MediaPlayer,
        status: PlayerState,
    ) {
        // Fires only when Playing is reported while the player is not playing an ad.
        if (!player.isPlaying && startPending && status == Playing) {
            // Null when the item has no live progress data. The counter then gets a null
            // timestamp.
            val startTimestamp =
                mediaItem.media.progress.live?.startTimestampInSeconds
            val hasNonZeroProgress =
                mediaItem.hasNonZeroProgress()
            // The start time depends on the player, the live start timestamp and whether the item
            // already has progress.
            val startTime = playerStartCounter.resolveStartTimestamp(
                player,
                startTimestamp,
                hasNonZeroProgress,
            )
            playerTaggingPlan.onCarouselSwiped(
                entityType,
                entityId,
                mediaItem.action?.analytics,
                startTime,
            )
            // Cleared after reporting, so later Playing notifications send no second swipe event.
            startPending = false
        }
    }

    override fun onDismiss() {
        // Uses the most recently selected item, which may differ from the one given at
        // construction.
        playerTaggingPlan.onCarouselClosed(entityType, entityId, mediaItem.action?.analytics)
    }
}
