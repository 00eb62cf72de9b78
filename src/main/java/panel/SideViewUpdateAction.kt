package panel

import android.widget.FrameLayout
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter.Side

/**
 * Sizes a side container and shows it: the right side takes size as its width, the bottom side
 * as its height.
 */
class SideViewUpdateAction(val side: Side, val container: FrameLayout, val size: Int) : () -> Unit {
    override fun invoke() {
        val layoutParams = container.layoutParams
        when (side) {
            Side.RIGHT -> layoutParams.width = size
            Side.BOTTOM -> layoutParams.height = size
        }
        container.layoutParams = layoutParams
        container.visibility = FrameLayout.VISIBLE
    }
}
