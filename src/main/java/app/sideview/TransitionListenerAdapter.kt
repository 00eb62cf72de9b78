/*
 * Gives transition listeners empty defaults, so subclasses override only onTransitionStart and
 * onTransitionEnd without the isReverse argument. The final isReverse overloads forward to those,
 * and cancel, pause and resume are fixed as no-ops.
 */
package app.sideview

import androidx.transition.Transition.TransitionListener
import androidx.transition.Transition

public open class TransitionListenerAdapter : TransitionListener {
    public final override fun onTransitionCancel(transition: Transition) {}

    public final override fun onTransitionPause(transition: Transition) {}

    public override fun onTransitionStart(transition: Transition) {}

    public final override fun onTransitionEnd(transition: Transition, isReverse: Boolean) {
        onTransitionEnd(transition)
    }

    public final override fun onTransitionResume(transition: Transition) {}

    public override fun onTransitionEnd(transition: Transition) {}

    public final override fun onTransitionStart(transition: Transition, isReverse: Boolean) {
        onTransitionStart(transition)
    }
}
