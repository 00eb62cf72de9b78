/*
 * Resets the title, subtitle, buttons and layout state of a TV playing control view when the
 * content it showed goes away. Callers assign controlView directly, and release then clears it.
 */
package com.obnomex.feature.player.presentation.control

import android.view.View
import com.obnomex.feature.player.presentation.tv.control.TvPlayingControlView
import javax.inject.Inject

class VideoControlViewHandler @Inject constructor() {

    var controlView: TvPlayingControlView? = null

    /**
     * Does nothing except drop the reference when no view is set. Removing the click listeners
     * stops the view from calling handlers of the previous content. The containers and controls
     * are made visible and expanded, so the next content starts from a shown, uncollapsed layout.
     */
    fun release() {
        controlView?.let { view ->
            view.setTitleText(null)
            view.setSubtitleText(null)
            view.setButton0Drawable(null, null)
            view.setButton0ClickListener(null)
            view.setButton1Drawable(null, null)
            view.setButton1ClickListener(null)
            view.setButton2Drawable(null, null)
            view.setButton2ClickListener(null)
            view.setButton3Drawable(null, null)
            view.setButton3ClickListener(null)
            view.playPauseButton.status = null
            view.infoContainer.visibility = View.VISIBLE
            view.actionsContainer.visibility = View.VISIBLE
            view.setControlsVisible(true)
            view.isCollapsed = false
            view.setRightSideButtonDrawable(null, null)
            view.setRightSideButtonClickListener(null)
        }
        controlView = null
    }
}
