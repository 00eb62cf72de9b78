/*
 * Records whether an animator run was cancelled: start clears the flag and cancel sets it. Android
 * calls cancel before end, so subclasses can read the flag in onAnimationEnd.
 */
package app.sideview

import android.animation.Animator

public open class CancelTrackingAnimatorListener : Animator.AnimatorListener {
    public var cancelled: Boolean = false

    public final override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    public override fun onAnimationEnd(animation: Animator) {}

    public final override fun onAnimationRepeat(animation: Animator) {}

    public override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }
}
