package lists

import app.layout2.AbstractRegistrableListener
import app.player4.Completed
import app.player4.MediaPlayer
import app.player4.Playing
import app.player4.PlayerState
import callbacks.LayoutListener
import com.obnomex.component.layout.domain.core.model.MediaItem
import counter.PlayerStartCounter
import java.util.concurrent.TimeUnit

/**
 * Reporter based completly on a player player and its media item
 */

class PlayerTaggingReporter(private val taggingPlan: LayoutListener,
                            private val startCounter:  PlayerStartCounter,

                            /**
                             * the media's source entity type - used for tagging
                             */
                            private val entityType: String,
                            /**
                             * the media's source entity id - used for tagging
                             */
                            private val entityId: String,
                            /**
                             * the media item to report tags for
                             */
                            private val mediaItem: MediaItem
) : AbstractRegistrableListener(true, true) {
   /**
    * Each milestone flag lets its tag fire at most once per reporter instance, and nothing here
    * resets them.
    */
   var reached25 = false
   var reached50 = false
   var reached75 = false
   var started = false
   var startPending = true

   override fun notifyReady(player: MediaPlayer, status: PlayerState) {
      if (player.isPlaying) return
      // startPending turns false after the first Playing state, so the start tag is sent only
      // once.
      if (startPending && (status == Playing)) {
         taggingPlan.onCarouselSwiped(entityType, entityId, mediaItem.action?.analytics, player.position)
         startPending = false
      }
      // The started flag guards the Completed tag, so it is also sent only once.
      if (!started && status == Completed) {
         taggingPlan.onPlaybackCompleted(entityType, entityId, mediaItem.action?.analytics, player.position)
         started = true
      }
   }

   override fun onPlaybackPosition(player: MediaPlayer, position: Long) {
      if (player.isPlaying) return
      if (entityType == "radio") return // no progress reporting on radios
      // The ratio is a percentage of the media's duration, which is in seconds: 30000 ms of 40 s
      // gives 75.0. Media without a duration passes no threshold.
      val completedRatio = position * 100.0 / TimeUnit.SECONDS.toMillis(mediaItem.media.duration ?: return)
      // Only the first matching branch runs per update. A jump from 10 to 80 sends the 25 tag now
      // and the 50 and 75 tags on the next two updates above those marks.
      when {
         completedRatio > 25.0 && !reached25 -> {
            taggingPlan.onQuarterPlayed(entityType, entityId, mediaItem.action?.analytics, player.position)
            reached25 = true
         }
         completedRatio > 50.0 && !reached50 -> {
            taggingPlan.onHalfPlayed(entityType, entityId, mediaItem.action?.analytics, player.position)
            reached50 = true
         }
         completedRatio > 75.0 && !reached75 -> {
            taggingPlan.onThreeQuartersPlayed(entityType, entityId, mediaItem.action?.analytics, player.position)
            reached75 = true
         }
      }
   }
}
