/*
 * Drives the end-screen countdown from playback position and player state, using CountdownTracker
 * for timing and the delegate, cast to ReplayEndCallbacks, to show end content and countdown. A
 * position of zero or less counts as finished: end content appears and, with replay properties, a
 * countdown deadline is stored in countdownState and replayPending is set. The next positive
 * position clears those fields once. update is meant to be called repeatedly with the current
 * position.
 */
package app.countdown

import android.os.SystemClock
import app.player4.Paused
import app.player4.PlayerState
import app.player4.Seek
import app.replay.NextVideo
import app.replay.control.ReplayEndCallbacks

class EndScreenController(
    countdownProperties: CountdownProperties?,
    val playerControl: NextVideo?,
    val countdownState: CountdownBuilder,
    val endScreenViewDelegate: ReplayCallbacks
) {

    private val countdownTracker = CountdownTracker(countdownProperties)

    var replayPending = false

    fun update(position: Long, playerState: PlayerState) {
        with(countdownTracker) {
            if (position <= 0) {
                with(endScreenViewDelegate as ReplayEndCallbacks) {
                    // Nothing happens while displayed child 1 is showing, so repeated calls at the
                    // end don't restart the countdown.
                    if (replayControl.getDisplayedChild() != 1) {
                        showEndContent(playerControl)
                        if (hasReplay) {
                            val remaining = remainingMs
                            replayPending = true
                            countdownState.afterCompleteCountdownDurationInMillis = remaining
                            // This field holds an absolute deadline, elapsedRealtime plus
                            // remaining; for example, 100000 + 5000 gives 105000 ms.
                            countdownState.minimumCountdownDurationInMillis = SystemClock.elapsedRealtime() + remaining
                            updateCountdown(remaining, remaining)
                        }
                    }
                }
            } else {
                // The first positive position after a finish zeroes all three countdownState
                // fields and clears the flag, so a stored deadline does not outlive a restart.
                if (replayPending) {
                    countdownState.afterCompleteCountdownDurationInMillis = 0L
                    countdownState.minimumCountdownDurationInMillis = 0L
                    countdownState.beforeCompleteCountdownDurationInMillis = 0L
                    replayPending = false
                }

                if (!countingDown) {
                    when {
                        // While idle, positions at or below the before-complete duration return
                        // early; any other position runs reset(false), which may start counting.
                        state != null && (state.beforeCompleteCountdownDurationInMillis > 0L && position <= state.beforeCompleteCountdownDurationInMillis) -> return
                        else -> reset(false)
                    }
                } else if (position > startPosition || playerState == Seek) return
                else {
                    with(endScreenViewDelegate as ReplayEndCallbacks) {
                        when {
                            hasReplay && playerState != Paused -> {
                                if (replayControl.getDisplayedChild() != 1) {
                                    when {
                                        // A position below the minimum, for example 2000 with a
                                        // minimum of 3000, forces the idle state through
                                        // reset(true).
                                        state == null || position < state.minimumCountdownDurationInMillis -> reset(true)
                                        else -> {
                                            showEndContent(playerControl)
                                            updateCountdown(position, position)
                                        }
                                    }
                                } else updateCountdown(remainingMs, position)
                            }
                            // Without replay, or when paused, end content is still shown unless
                            // child 1 is already displayed.
                            replayControl.getDisplayedChild() != 1 -> showEndContent(playerControl)
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
