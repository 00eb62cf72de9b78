/*
 * Adjusts the side container for a view Animation. A non-reverse start extends the container's
 * right edge by the view's width, and the end requests layout unless the animation is a
 * CancellableAnimation marked cancelled.
 */
package app.sideview

import android.view.View
import android.view.animation.Animation
import app.animation.CancellableAnimation
import app.animation.EmptyAnimationListener
import app.player.events2.ViewHolder
import app.player2.MediaPlayerViewHolder

public class SlideInAnimationListener(
  public val host: ViewHolder,
  public val reverse: Boolean,
  public val view: View
) : EmptyAnimationListener() {
    override fun onAnimationEnd(animation: Animation) {
        if (!(animation is CancellableAnimation && animation.cancelled)) {
            (host as MediaPlayerViewHolder).sideContainer.forceLayout()
        }
    }

    override fun onAnimationStart(animation: Animation?) {
        if (!reverse) {
            with((host as MediaPlayerViewHolder).sideContainer) {
                right = right + view.width
            }
        }
    }
}
