/*
 * Extends the base reporter with a timeshifting flag that decides the metadata sent at each
 * session start. Player states are filtered before they reach the base mapping: an Idle within 500
 * ms of the last Playing is dropped, and Prepared starts the session after a 500 ms delay on the
 * main looper. Paused cancels that pending start. Resuming a stopped session may end and restart
 * it with the flag flipped, depending on the registered target's position and duration.
 */
package nielsen

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.player.util.findBagValue
import app.player4.Idle
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.Playing
import app.player4.PlayerState
import app.player4.Prepared
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.player.reporter.nielsen.NielsenMediaData
import com.obnomex.player.reporter.nielsen.SessionState
import com.obnomex.utils.coroutines.DispatcherProvider

class TimeshiftNielsenReporter(appContext: Context,
                               dispatcherProvider: DispatcherProvider,
                               nielsenAppSdkFactory: NielsenSdkKey,
                               private val mediaItem: MediaItem,
                               nielsenReporterConfig: NielsenReporterKey) :
   AbstractNielsenReporter(appContext,dispatcherProvider, nielsenAppSdkFactory, mediaItem, nielsenReporterConfig){

   private var timeshifting = true

   private val handler = Handler(Looper.getMainLooper())

   private var lastStatusTimeMillis = 0L

   override fun getMetadata(): MutableMap<String, String>? {
      val metadata: MutableMap<String, String>? = mediaData?.metadata?.toMutableMap()
      if (!timeshifting) {
         // Only when timeshifting is false does the copied map get "cli_md" set to "TIMESHIFTING";
         // the copy leaves mediaData's own map unchanged.
         metadata?.put("cli_md", "TIMESHIFTING")
      }
      return metadata
   }

   override fun onMediaItemSelected(mediaItem: MediaItem) {
      (mediaItem.findBagValue(NielsenMediaData::class.java) as NielsenMediaData?)?.also {
         mediaData = it
         // A new item restarts the session only while timeshifting is true; otherwise mediaData is
         // just replaced and used at the next start.
         if (timeshifting) {
            transitionSession(SessionState.ENDED)
            timeshifting = true
            transitionSession(SessionState.STARTED)
         }
      }
   }

   override fun notifyReady(player: MediaPlayer, status: PlayerState) {
      if (player.isPlaying) return
      when (status) {
         // idle right after playing is ignored
         Idle -> if (System.currentTimeMillis() - lastStatusTimeMillis > 500L) super.notifyReady(player, status)
         Playing -> {
            lastStatusTimeMillis = System.currentTimeMillis()
            super.notifyReady(player, status)
         }
         Prepared -> {
            handler.postDelayed({
               transitionSession(SessionState.STARTED)
            }, 500)
         }
         Paused -> {
            handler.removeCallbacksAndMessages(null)
            super.notifyReady(player, status)
         }
         else -> super.notifyReady(player, status)
      }
   }

   override fun detach() {
      // Removing callbacks first keeps a delayed start from firing after detach.
      handler.removeCallbacksAndMessages(null)
      super.detach()
      timeshifting = true
   }

   /**
    * On a resume, a change in the target's distance to the live edge restarts the session with
    * timeshifting flipped, so the new session carries the matching metadata.
    */
   override fun transitionSession(state: SessionState, play: Boolean) {
      if (sessionState == state) return
      when (Pair(sessionState, state)) {
         Pair(SessionState.STOPPED, SessionState.STARTED)-> {
            // With no registered target, no restart check is made.
            registeredTarget?.let {
               if (timeshifting) {
                  // Duration 600000 and position 500000 leave 100000, over 60000, so the session
                  // restarts with timeshifting false. Switching back needs a gap of at most 50000,
                  // so gaps in between change nothing.
                  if (it.duration - it.position > 60000)  {
                     transitionSession(SessionState.ENDED)
                     timeshifting = false
                     transitionSession(SessionState.STARTED)
                  }
               }
               else {
                  if (it.duration - it.position <= 50000) {
                     transitionSession(SessionState.ENDED)
                     timeshifting = true
                     transitionSession(SessionState.STARTED)
                  }
               }
            }
         }
         else -> Unit
      }
      // After a restart, sessionState is already STARTED, so this call returns at once; otherwise
      // the base makes the move.
      super.transitionSession(state, play)
   }

   override fun onPlaybackPosition(player: MediaPlayer, position: Long) {
      // skip the first second of playback
      if (position > 1000L) {
         super.onPlaybackPosition(player, position)
      }
   }
}
