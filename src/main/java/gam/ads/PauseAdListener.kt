package gam.ads

import android.os.SystemClock
import android.view.View
import com.obnomex.feature.player.presentation.control.AdPauseControlViewHandler
import com.obnomex.feature.player.presentation.tv.control.ad.TvAdPlayingControlView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.consent.marker.AdContainer
import app.player4.Paused

internal class PauseAdListener(
    private val controls: Pair<Any?, Any?>,
    private val adView: GamAdViewHolder,
) : AdListener() {
    override fun W() {
        adView.control
            ?.let { control -> (control.handler as AdPauseControlViewHandler).taggingPlan }
            ?.trackStart("pause")
    }

    override fun d() {
        // The casts require the pair's first to be an AdPauseControlViewHandler and its second a
        // GamAdViewHolder; any other type throws ClassCastException.
        val gamAdPauseHandler = controls.first as AdPauseControlViewHandler
        val adContainer = controls.second as AdContainer

        val adLayout = gamAdPauseHandler.container
        val replayControlHolder = gamAdPauseHandler.pauseView
        // The ad is placed only while a pause view exists and its player status is Paused.
        if (replayControlHolder == null || replayControlHolder.control.currentStatus() != Paused) return

        // adView here is the holder's AdManagerAdView
        val gamAdView = (adContainer as GamAdViewHolder).run {
            if (adView?.parent !== container) container.addView(adView)
            container
        }
        // Whatever the layout held is cleared before the ad container goes in.
        adLayout.removeAllViews()

        // Status is checked again after the layout was emptied, so the ad is attached only while
        // playback is still Paused.
        if (gamAdPauseHandler.pauseView?.control?.currentStatus() != Paused) return
        adLayout.addView(gamAdView)

        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        gamAdPauseHandler.pauseStartTime = SystemClock.elapsedRealtime()
        gamAdPauseHandler.pauseView?.control?.setDisplayedChild(3)
        gamAdPauseHandler.taggingPlan.trackSeek("pause")
        (gamAdPauseHandler.adPlayingControlViewHandler.view as TvAdPlayingControlView)
            .controlButton
            .let {
                it.visibility = View.VISIBLE
                // The button is made visible and focused so D-pad input reaches it.
                it.requestFocus()
            }
    }

    /**
     * Load failures are reported through the pause handler's tagging plan, as its ad error event
     * (playback not active); the plan takes no message.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loadAdError.b.let {
            (controls.first as AdPauseControlViewHandler).taggingPlan.sendEventWithFlag("pause", false)
        }
    }
}
