/*
 * Holds the TV player controls that must change while an ad plays and switches them in one call.
 * applyAdPlaying stores the flag, then turns off seeking, the right-side button and the controls
 * during an ad, and hides the skip button. When the ad ends it turns them back on and shows the
 * skip button again only if the skip handler reports it as shown. Views or handlers that are null
 * are skipped.
 */
package com.obnomex.feature.player.presentation.control

import android.view.View
import app.player.control.BannerControlHolder
import com.obnomex.feature.player.presentation.tv.control.TvPlayingControlView
import com.obnomex.feature.player.presentation.tv.control.skipintro.TvSkipControlViewHandler
import skipcontrol.SkipControlViewHandler
import javax.inject.Inject
import banner.BannerListener

class LBannerControlViewHandler @Inject constructor() {

    var playingControlView: TvPlayingControlView? = null
    var seekControlView: TvPlayingControlView? = null
    var skipControlHandler: SkipControlViewHandler? = null
    var bannerListener: BannerListener? = null
    var adPlaying = false

    /**
     * Created once, with this holder, at construction.
     */
    val bannerCallback = BannerControlHolder(this)

    /** The side-view animator the banner callback is registered with while a content is bound (TvReplayControl). */
    var bannerSource: banner.SideViewAnimator? = null

    fun applyAdPlaying(adPlaying: Boolean) {
        this.adPlaying = adPlaying
        seekControlView?.setSeekAllowed(!adPlaying)
        playingControlView?.setRightSideButtonVisibility(!adPlaying)
        playingControlView?.setControlsVisible(!adPlaying)
        if (adPlaying) {
            // The skip handler must be a TvSkipControlViewHandler or the cast throws. Only the
            // button's visibility changes here, so isSkipButtonShown still says whether to restore
            // it later.
            skipControlHandler?.let {
                ((it as TvSkipControlViewHandler).view as TvPlayingControlView?)?.skipButton?.visibility = View.GONE
            }
        } else {
            skipControlHandler?.let {
                val skipHandler = it as TvSkipControlViewHandler
                if (skipHandler.isSkipButtonShown) {
                    skipHandler.view?.showSkipButton()
                }
            }
        }
    }
}
