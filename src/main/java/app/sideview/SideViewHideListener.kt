/*
 * When a side-container animator finishes without being cancelled, this resets the side
 * container's vertical offset to zero and requests a new layout. Cancelled runs leave the
 * container untouched.
 */
package app.sideview

import android.animation.Animator
import app.player.events2.ViewHolder
import app.player2.MediaPlayerViewHolder

public class SideViewHideListener(
  public val host: ViewHolder
) : CancelTrackingAnimatorListener() {
    public override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            with(host as MediaPlayerViewHolder) {
                sideContainer.translationY = 0f
                sideContainer.forceLayout()
            }
        }
    }
}
