package sideview

import androidx.transition.Transition

/**
 * Puts the player into its inset side-view layout (transition true) or back to full size, animated
 * when a listener is given (banner.SideViewAnimator).
 */
interface SideViewApplier {
    fun applySideViewVisibility(transition: Boolean, listener: Transition.TransitionListener?)
}
