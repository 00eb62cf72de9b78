/*
 * Moves the player's host layout between full size and an inset 16:9 frame, and toggles the logo
 * with it. When a listener is supplied, a 350 ms sequential auto-plus-image transition is begun on
 * the root view before the margins change, so the change animates and the listener (such as
 * BannerTransitionListener) sees its start and end. Without a listener the new layout applies at
 * once.
 */
package banner

import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import app.player.control.BannerControlHolder
import app.player.events2.ViewHolder
import app.player2.MediaPlayerViewHolder
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter
import player.sideview.SideViewController
import sideview.SideViewApplier
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.AutoTransition
import androidx.transition.ChangeImageTransform

class SideViewAnimator(
	val mediaPlayerViews: ViewHolder,
	val sideViewPresenter: SideViewController,
	val context: Context
) : SideViewApplier {
	/**
	 * Banner holders whose ad-playing flag BannerTransitionListener kinds 0 and 1 set at
	 * transition start; it starts empty.
	 */
	val banners: ArrayList<BannerControlHolder> = ArrayList()
	val side: SideViewPresenter.Side = SideViewPresenter.Side.RIGHT

	// Insets the host layout into the 16:9 area centred in the view
	private fun set16x9InsetMargins(view: View, layoutParams: RelativeLayout.LayoutParams?, height: Int) {
		// Example: height 1080 gives videoWidth round(1919.99...) = 1920, bottomMargin
		// round(239.976) = 240 and leftInset round(426.0) = 426. In a view 2400 wide, sideMargin
		// is 240, so left = 666, right = 240, bottom = 240.
		val videoWidth: Int = Math.round(height * 1.7777778F)
		// Math.round on a Double returns Long, hence the toInt().
		val bottomMargin: Int = Math.round(height * 0.2222).toInt()
		val leftInset: Int = Math.round(videoWidth * 0.221875).toInt()
		if (layoutParams != null) {
			// Integer division drops an odd pixel. A view narrower than videoWidth gives negative
			// margins.
			val sideMargin: Int = (view.width - videoWidth) / 2
			layoutParams.leftMargin = leftInset + sideMargin
			layoutParams.rightMargin = sideMargin
			layoutParams.bottomMargin = bottomMargin
		}
	}

	public override fun applySideViewVisibility(transition: Boolean, listener: Transition.TransitionListener?) {
		val viewHolder: MediaPlayerViewHolder = mediaPlayerViews as MediaPlayerViewHolder
		// beginDelayedTransition must run before the margins and visibility change, so the
		// transition can capture the start state.
		if (listener != null) {
			val transitionSet = TransitionSet()
			transitionSet.addTransition(AutoTransition())
			transitionSet.addTransition(ChangeImageTransform())
			transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
			transitionSet.setInterpolator(AccelerateDecelerateInterpolator())
			transitionSet.setDuration(350L)
			transitionSet.addListener(listener)
			TransitionManager.beginDelayedTransition(viewHolder.rootView, transitionSet)
		}

		val container: View = viewHolder.rootView
		val hostLayout: View = viewHolder.hostLayout
		// When the host's params are not RelativeLayout params, the margins are left untouched.
		val layoutParams: RelativeLayout.LayoutParams? = hostLayout.layoutParams as? RelativeLayout.LayoutParams
		if (transition) {
			set16x9InsetMargins(container, layoutParams, container.height)
		} else if (layoutParams != null) {
			layoutParams.leftMargin = 0
			layoutParams.rightMargin = 0
			layoutParams.bottomMargin = 0
		}

		hostLayout.setLayoutParams(layoutParams)
		// 0 and 8 are View.VISIBLE and View.GONE, so the logo shows only in the inset layout.
		viewHolder.logoView.setVisibility(if (transition) 0 else 8)
	}
}
