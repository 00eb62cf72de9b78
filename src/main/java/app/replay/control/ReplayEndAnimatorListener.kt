/*
 * onAnimationEnd always clears the view's countdownAnimator. Unless onAnimationCancel has already
 * set cancelled, it follows the countdown listener to the replay control's next-video timer. When
 * a next video exists, it makes the views focusable again and navigates to that video's target.
 */
package app.replay.control

import android.animation.Animator
import com.obnomex.feature.player.presentation.tv.control.replay.EndControlView

/**
 * Listens to the end-screen countdown animation. When it runs to completion, it opens the next
 * video's target (this version of the queue component has no "completed" mark to set first).
 */
class ReplayEndAnimatorListener(val endControlView: EndControlView) : Animator.AnimatorListener {

    /**
     * Never reset to false, so after one cancellation no later end on this instance navigates.
     */
    var cancelled = false

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        endControlView.countdownAnimator = null
        if (!cancelled) {
            val countdownListener = endControlView.countdownListener
            if (countdownListener != null) {
                val replayControl = (countdownListener as ReplayEndCallbacks).replayControl
                val nextVideoTimer = replayControl.nextVideoTimer
                if (nextVideoTimer != null) {
                    val nextVideo = nextVideoTimer.playerControl
                    if (nextVideo != null) {
                        val endScreenViewDelegate = nextVideoTimer.endScreenViewDelegate
                        val target = nextVideo.target
                        // Navigation goes through the delegate stored on the timer, which need not
                        // be the same ReplayEndCallbacks as the countdown listener above.
                        val delegateReplayControl = (endScreenViewDelegate as ReplayEndCallbacks).replayControl
                        delegateReplayControl.setFocusableViews(true)
                        delegateReplayControl.trackAndNavigate(target, false, false)
                    }
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
