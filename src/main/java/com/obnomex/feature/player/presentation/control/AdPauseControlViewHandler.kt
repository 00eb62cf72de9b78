/*
 * Sets up the TV ad pause controls. Construction takes the container from the ad playing control
 * view and makes the control button of the ad playing handler's view visible and focused. It also
 * holds a main-looper Handler, a slot for the pause view, a pause start time and an IndexedTask
 * built with this handler and index 1.
 */
package com.obnomex.feature.player.presentation.control

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import app.replay.control.ReplayControlHolder
import com.obnomex.feature.player.presentation.control.ad.AdPlayingControlViewHandler
import com.obnomex.feature.player.presentation.tv.control.ad.TvAdPlayingControlView
import javax.inject.Inject
import player.AdPlayingControlView
import com.obnomex.feature.player.domain.config.PlayerConfig
import task.IndexedTask

/**
 * Built by the replay control from Factory, which holds the injected dependencies.
 */
class AdPauseControlViewHandler internal constructor(
    adPlayingControlView: AdPlayingControlView,
    val context: Context,
    val playerConfig: PlayerConfig,
    val adPlayingControlViewHandler: AdPlayingControlViewHandler,
    val taggingPlan: PlayerAdTaggingPlan
) {

    val container: FrameLayout = adPlayingControlView.container
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    var pauseView: ReplayControlHolder? = null
    var pauseStartTime: Long = 0L

    val hideRunnable = IndexedTask(this, 1)

    init {
        // The handler's view must be a TvAdPlayingControlView, otherwise this cast throws
        // ClassCastException.
        val tvPlayingControlView = adPlayingControlViewHandler.view as TvAdPlayingControlView
        tvPlayingControlView.controlButton.apply {
            visibility = View.VISIBLE
            requestFocus()
        }
    }

    /**
     * Carries a factory for AdPlayingControlViewHandler rather than an instance, and takes no
     * AdPlayingControlView.
     */
    class Factory @Inject constructor(
        val context: Context,
        val playerConfig: PlayerConfig,
        val adPlayingControlViewHandlerFactory: AdPlayingControlViewHandler.Factory,
        val taggingPlan: PlayerAdTaggingPlan
    )
}
