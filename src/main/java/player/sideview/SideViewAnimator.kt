/*
 * Changes the visibility of the bottom and right side views through the side view controller,
 * checking BOTTOM first and then RIGHT. A side is only touched when isSideVisible reports it as
 * SHOWN or SHOWING, and each touched side also notifies the optional callback.
 */
package player.sideview

import android.content.Context
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter

/**
 * Animates the bottom and right side views programmatically
 */
class SideViewAnimator(
    val context: Context,
    val sideViewPresenter: SideViewController,
    private val offsetX: Int,
    private val offsetY: Int,
    private val callback: SideViewCallback? = null
) {

    fun updateSides(visible: Boolean) {
        // Remove bottom view if needed
        if (isSideVisible(SideViewPresenter.Side.BOTTOM)) {
            sideViewPresenter.setSideVisible(SideViewPresenter.Side.BOTTOM, visible)
            // Runs once per affected side, so two visible sides give two callbacks, whatever value
            // visible has.
            callback?.onSideViewDismissed()
        }

        // Remove right view if needed
        if (isSideVisible(SideViewPresenter.Side.RIGHT)) {
            sideViewPresenter.setSideVisible(SideViewPresenter.Side.RIGHT, visible)
            callback?.onSideViewDismissed()
        }
    }

    fun isSideVisible(side: SideViewPresenter.Side): Boolean {
        val state = sideViewPresenter.getState(side)
        return state == SideViewPresenter.SideViewState.SHOWN
                || state == SideViewPresenter.SideViewState.SHOWING
    }
}
