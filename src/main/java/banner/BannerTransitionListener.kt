/*
 * Transition listener whose kind selects what happens to the side-view animator's banners and
 * views. Kinds 0 and 1 set every banner's ad-playing flag at transition start, to false and true
 * respectively. At the end, kind 0 also clears the logo. Both kinds then stop running transitions
 * on the player root view. Any other kind runs the owner as a Runnable when the transition ends.
 * Only start and end act; cancel, pause and resume do nothing.
 */
package banner

import app.player.control.BannerControlHolder
import app.player2.MediaPlayerViewHolder
import com.obnomex.feature.player.presentation.control.LBannerControlViewHandler
import androidx.transition.Transition.TransitionListener
import androidx.transition.TransitionManager
import androidx.transition.Transition

class BannerTransitionListener(private val owner: Any, private val kind: Int) : TransitionListener {
	public override fun onTransitionCancel(transition: Transition) {
		when (kind) {
			else -> {}
		}
	}

	public override fun onTransitionPause(transition: Transition) {
		when (kind) {
			else -> {}
		}
	}

	public override fun onTransitionStart(transition: Transition) {
		when (kind) {
			0 -> {
				// The loop covers each holder currently in the animator's list; an empty list
				// makes the start a no-op.
				val all: ArrayList<BannerControlHolder> = (owner as SideViewAnimator).banners
				for (holder in all) {
					holder.bannerHandler.applyAdPlaying(false)
				}
			}
			1 -> {
				val all: ArrayList<BannerControlHolder> = (owner as SideViewAnimator).banners
				for (holder in all) {
					holder.bannerHandler.applyAdPlaying(true)
				}
			}
			else -> {
				throw NullPointerException()
			}
		}
	}

	public override fun onTransitionEnd(transition: Transition, isReverse: Boolean) {
		when (kind) {
			else -> {
				// The directional end callback delegates to the single-argument one, so every kind
				// behaves the same whichever end overload the framework calls.
				onTransitionEnd(transition)
			}
		}
	}

	public override fun onTransitionResume(transition: Transition) {
		when (kind) {
			else -> {
			}
		}
	}

	public override fun onTransitionEnd(transition: Transition) {
		when (kind) {
			0 -> {
				// Dropping the drawable and click listener leaves the logo blank and not clickable
				// before running transitions on the root are ended.
				val viewHolder = (owner as SideViewAnimator).mediaPlayerViews as MediaPlayerViewHolder
				val logoView = viewHolder.logoView
				logoView.setImageDrawable(null)
				logoView.setOnClickListener(null)
				TransitionManager.endTransitions(viewHolder.rootView)
			}
			1 -> {
				TransitionManager.endTransitions(((owner as SideViewAnimator).mediaPlayerViews as MediaPlayerViewHolder).rootView)
			}
			else -> {
				(owner as Runnable).run()
			}
		}
	}

	public override fun onTransitionStart(transition: Transition, isReverse: Boolean) {
		when (kind) {
			// Only kinds 0 and 1 forward the directional start; for other kinds it does nothing.
			0 -> {
				onTransitionStart(transition)
			}
			1 -> {
				onTransitionStart(transition)
			}
			else -> {
			}
		}
	}
}
