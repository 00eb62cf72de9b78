package banner

import app.player.control.BannerControlHolder
import app.player2.MediaPlayerViewHolder
import com.obnomex.feature.player.presentation.control.LBannerControlViewHandler
import n4.D_2
import n4.I_2
import n4.z_2

/**
 * Kinds 0 and 1 act on a SideViewAnimator owner. With any other kind, the owner must be a
 * Runnable, which runs from f.
 */
class BannerTransitionListener(private val owner: Any, private val kind: Int) : D_2 {
	public override fun a(transition: z_2) {
		when (kind) {
			else -> {}
		}
	}

	public override fun b(transition: z_2) {
		when (kind) {
			else -> {}
		}
	}

	public override fun c(transition: z_2) {
		when (kind) {
			// Kind 0 hides every banner and kind 1 shows them. Only these two kinds are supported
			// here.
			0 -> {
				val all: ArrayList<BannerControlHolder> = (owner as SideViewAnimator).banners
				for (holder in all) {
					LBannerControlViewHandler.setBannerVisible(holder.bannerHandler, false)
				}
			}
			1 -> {
				val all: ArrayList<BannerControlHolder> = (owner as SideViewAnimator).banners
				for (holder in all) {
					LBannerControlViewHandler.setBannerVisible(holder.bannerHandler, true)
				}
			}
			else -> {
				throw NullPointerException()
			}
		}
	}

	public override fun d(transition: z_2) {
		when (kind) {
			else -> {
				// d runs the same work as f.
				f(transition)
			}
		}
	}

	public override fun e(transition: z_2) {
		when (kind) {
			else -> {
			}
		}
	}

	public override fun f(transition: z_2) {
		when (kind) {
			0 -> {
				val viewHolder = (owner as SideViewAnimator).mediaPlayerViews as MediaPlayerViewHolder
				val logoView = viewHolder.logoView
				// Kind 0 also clears the logo's image and click listener, which kind 1 leaves in
				// place.
				logoView.setImageDrawable(null)
				logoView.setOnClickListener(null)
				I_2.b(viewHolder.rootView)
			}
			1 -> {
				I_2.b(((owner as SideViewAnimator).mediaPlayerViews as MediaPlayerViewHolder).rootView)
			}
			else -> {
				(owner as Runnable).run()
			}
		}
	}

	public override fun g(transition: z_2) {
		when (kind) {
			0 -> {
				// g repeats the banner visibility change from c, for kinds 0 and 1 only.
				c(transition)
			}
			1 -> {
				c(transition)
			}
			else -> {
			}
		}
	}
}
