/*
 * Reports playback milestones of one media item to a LayoutListener: a start and a completion from
 * player state changes, and quarter, half and three-quarter progress from position updates. Each
 * milestone is guarded by its own flag, which the tracker sets after reporting and does not clear
 * itself. Both callbacks act only while the player reports that it is not playing. Every report
 * carries the entity type and id, the item's action analytics and the player's current position.
 */
package app.layout.tracking

import app.layout2.AbstractRegistrableListener
import app.player4.Completed
import app.player4.MediaPlayer
import app.player4.PlayerState
import app.player4.Playing
import callbacks.LayoutListener
import com.obnomex.component.layout.domain.core.model.MediaItem
import counter.PlayerStartCounter
import java.util.concurrent.TimeUnit

class MediaPlaybackTracker(
    val playerTaggingPlan: LayoutListener,
    val playerStartCounter: PlayerStartCounter,
    val entityType: String,
    val entityId: String,
    val mediaItem: MediaItem
) : AbstractRegistrableListener(true, true) {

    /**
     * startPending begins true and turns false after the start report; the other flags begin false
     * and turn true after their own report.
     */
    var startPending = true
    var quarterReported = false
    var halfReported = false
    var threeQuartersReported = false
    var endReported = false

    /**
     * A Playing status sends onCarouselSwiped the first time it is seen, and a Completed status
     * sends onPlaybackCompleted the first time it is seen.
     */
    override fun notifyReady(mediaPlayer: MediaPlayer, status: PlayerState) {
        if (!mediaPlayer.isPlaying) {
            val action = mediaItem.action
            if (startPending && status == Playing) {
                playerTaggingPlan.onCarouselSwiped(entityType, entityId, action?.analytics, mediaPlayer.position)
                startPending = false
            }
            if (!endReported && status == Completed) {
                playerTaggingPlan.onPlaybackCompleted(entityType, entityId, action?.analytics, mediaPlayer.position)
                endReported = true
            }
        }
    }

    override fun onPlaybackPosition(mediaPlayer: MediaPlayer, position: Long) {
        if (!mediaPlayer.isPlaying) {
            // Progress as a percentage of the item's duration, which is in seconds. For example,
            // position 30000 with duration 100 gives 30, which reports the quarter step. An item
            // without a duration reports no step.
            val ratio = (position * 100.0) / TimeUnit.SECONDS.toMillis(mediaItem.media.duration ?: return)
            val action = mediaItem.action
            // only one progress step is reported per position update
            if (ratio > 25 && !quarterReported) {
                // The reported position is read from the player, not taken from the position
                // argument.
                playerTaggingPlan.onQuarterPlayed(entityType, entityId, action?.analytics, mediaPlayer.position)
                quarterReported = true
            } else if (ratio > 50 && !halfReported) {
                playerTaggingPlan.onHalfPlayed(entityType, entityId, action?.analytics, mediaPlayer.position)
                halfReported = true
            } else if (ratio > 75 && !threeQuartersReported) {
                playerTaggingPlan.onThreeQuartersPlayed(entityType, entityId, action?.analytics, mediaPlayer.position)
                threeQuartersReported = true
            }
        }
    }
}
