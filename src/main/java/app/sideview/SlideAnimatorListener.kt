/*
 * Adjusts the side container for an animator run. A forward start moves its right edge out by the
 * view's width (right 500 with width 300 gives 800), and an uncancelled end requests layout.
 */
package app.sideview

import android.animation.Animator
import android.view.View
import app.player.events2.ViewHolder
import app.player2.MediaPlayerViewHolder

public class SlideAnimatorListener(
  public val host: ViewHolder,
  public val reverse: Boolean,
  public val view: View
) : CancelTrackingAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            with((host as MediaPlayerViewHolder).sideContainer) {
                forceLayout()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
        if (!reverse) {
            with((host as MediaPlayerViewHolder).sideContainer) {
                right = right + view.width
            }
        }
    }
}
