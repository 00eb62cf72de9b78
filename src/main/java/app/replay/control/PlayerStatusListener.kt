/*
 * Keeps the replay end-screen countdown in step with the playback queue. When an item is added
 * while a replay is pending, the current elapsed realtime is stamped into
 * beforeCompleteCountdownDurationInMillis if no stamp is recorded yet, and the end control view is
 * reset. When an item is removed after playback completes and child 1 is shown, the time since
 * that stamp is folded into the minimum and the remaining countdown is sent to the end-screen
 * callbacks.
 */
package app.replay.control

import android.os.SystemClock
import com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl
import app.dispatch.BaseMediaComponent
import app.dispatch.QueueListener
import app.player4.Completed

class PlayerStatusListener(val replayControl: TvReplayControl) : QueueListener {

    override fun onItemAdded(queueItem: BaseMediaComponent?) {
        val replayEndController = replayControl.nextVideoTimer
        if (replayEndController != null) {
            if (replayEndController.replayPending) {
                val config = replayEndController.countdownState
                // Zero means no stamp has been taken, so a second add keeps the first timestamp.
                if (config.minimumCountdownDurationInMillis > 0 && config.beforeCompleteCountdownDurationInMillis == 0L) {
                    config.beforeCompleteCountdownDurationInMillis = SystemClock.elapsedRealtime()
                }
            }
            val replayEndCallbacks = replayEndController.endScreenViewDelegate as ReplayEndCallbacks?
            replayEndCallbacks!!.replayControl.endControlView.reset()
        }
    }

    override fun onItemRemoved(queueItem: BaseMediaComponent?) {
        val replayEndController = replayControl.nextVideoTimer
        if (replayEndController != null) {
            val playerStatus = replayControl.currentStatus()
            if (playerStatus == Completed) {
                val replayEndCallbacks = replayEndController.endScreenViewDelegate as ReplayEndCallbacks?
                if (replayEndCallbacks!!.replayControl.getDisplayedChild() == 1 && replayEndController.replayPending) {
                    val config = replayEndController.countdownState
                    if (config.minimumCountdownDurationInMillis > 0
                        && config.beforeCompleteCountdownDurationInMillis > 0
                    ) {
                        // Example: minimum 5000, stamp 1000 and now 1800 give a minimum of 5800,
                        // and the stamp is cleared to 0 so the same interval is not added twice.
                        config.minimumCountdownDurationInMillis +=
                            SystemClock.elapsedRealtime() -
                                    config.beforeCompleteCountdownDurationInMillis

                        config.beforeCompleteCountdownDurationInMillis = 0L
                    }
                    // The second value is minimum minus now, floored at 0. With a minimum of 5800
                    // and now at 2000 it is 3800; a minimum of 0 gives 0.
                    replayEndCallbacks.updateCountdown(
                        config.afterCompleteCountdownDurationInMillis,
                        Math.max(
                            0L,
                            if (config.minimumCountdownDurationInMillis > 0)
                                config.minimumCountdownDurationInMillis - SystemClock.elapsedRealtime()
                            else
                                0L
                        )
                    )
                }
            }
        }
    }

    override fun onItemPaused(queueItem: BaseMediaComponent?) {

    }

    override fun onItemResumed(queueItem: BaseMediaComponent) {

    }

}
