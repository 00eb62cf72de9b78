/*
 * Runs the TV ad overlay. It builds the ad control view and binds the ad's content and skip
 * callback. It shows or hides the control button as playback pauses, resumes, stops or ends, and
 * on every playback position it redraws the pill and the skip button. The skip button's state
 * comes from the ad slot's start and end times through SkipProgress, then becomes a fill value
 * written to the view. createView must run before any method that touches the handler, and bind
 * must run before sendAdTag, since both fields are lateinit and throw if read unset.
 */
package com.obnomex.feature.player.presentation.tv.control.ad

import ad.control.AdControl
import ad.control.AdControlContent
import app.ads.AdSlot
import app.contract3.BasePlayerActivity
import app.player.control2.ControlState
import app.fade.PlaybackLifecycle
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.PlayerState
import app.player4.Playing
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.presentation.control.ad.AdPlayingControlViewHandler
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.min

/**
 * Ad control for the TV player.
 */
class TvAdControl @Inject constructor(
    private val adPlayingControlViewHandlerFactory: AdPlayingControlViewHandler.Factory,
    private val adTaggingPlan: PlayerAdTaggingPlan
) : BasePlayerActivity(), AdControl, PlaybackLifecycle {

    /**
     * Assigned in bind and read by sendAdTag, so tagging before bind throws.
     */
    private lateinit var adControlContent: AdControlContent
    /**
     * Created in createView around the inflated view; every lifecycle, position and binding method
     * reads it.
     */
    private lateinit var adPlayingControlViewHandler: AdPlayingControlViewHandler
    /**
     * Skip callback taken from the bound content; reset clears it so later link clicks do nothing.
     */
    private var onSkipAdClickListener: (() -> Unit)? = null

    /**
     * Constant answers: at this level the ad is reported as not skippable but pausable, whatever
     * the config flag makes the skip button do in onPlaybackPosition.
     */
    override val isSkippable: Boolean
        get() = false
    override val isAdPauseAllowed: Boolean
        get() = true

    override fun sendAdTag() {
        adTaggingPlan.sendEvent(adControlContent.adType.value, adControlContent.analytics)
    }

    override fun inflateView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.tv_ad_playing_control, null)
    }

    override fun createView(player: MediaPlayerImpl, fallbackPlayer: MediaPlayerImpl): View {
        // The qualified super call picks BasePlayerActivity's implementation; the returned view
        // must be a TvAdPlayingControlView or the cast below throws.
        val view = super<BasePlayerActivity>.createView(player, fallbackPlayer)
        contentView = view
        adPlayingControlViewHandler = adPlayingControlViewHandlerFactory.create(view as TvAdPlayingControlView)
        return view
    }

    /** Nothing in the ad control keeps its controls from showing or hiding. */
    override fun canShowControls(): Boolean = true

    override fun canHideControls(): Boolean = true

    override fun notifyReady(playerState: MediaPlayer, status: PlayerState) {
        super.notifyReady(playerState, status)

        // Playing hides the control button; Paused shows it and moves focus to it so the remote
        // lands there; other statuses leave it as it is.
        when (status) {
            Playing -> {
                (adPlayingControlViewHandler.view as TvAdPlayingControlView).controlButton.visibility = View.GONE
            }
            Paused -> {
                val controlButton = (adPlayingControlViewHandler.view as TvAdPlayingControlView).controlButton
                controlButton.visibility = View.VISIBLE
                controlButton.requestFocus()
            }
            else -> {
            }
        }
    }

    override fun onStart() {
    }

    /**
     * Same as the paused case: the button is shown and focused.
     */
    override fun onStop() {
        val controlButton = (adPlayingControlViewHandler.view as TvAdPlayingControlView).controlButton
        controlButton.visibility = View.VISIBLE
        controlButton.requestFocus()
    }

    override fun onDestroy() {
        (adPlayingControlViewHandler.view as TvAdPlayingControlView).controlButton.visibility = View.GONE
    }

    override fun onPlaybackPosition(playerState: MediaPlayer, position: Long) {
        adPlayingControlViewHandler.updatePill(playerState, position)

        // Both casts throw if the handler's config is not a PlayerConfigImpl wrapping a
        // ConfigImpl.
        val config = (adPlayingControlViewHandler.playerConfig as PlayerConfigImpl).config as ConfigImpl

        if (config.getBoolean("playerSkippableAdsEnabled")) { // can skip ad
            val startTimeMilliseconds = adPlayingControlViewHandler.adSlot?.startMs

            // Destructured in SkipProgress's declared order; a null slot or a null time gives the
            // hidden, unclickable state.
            val (skippable, clickable, progress, timeLeftMilliseconds, timeLeft) =
                    when {
                        startTimeMilliseconds == null -> EMPTY_SKIP_PROGRESS
                        startTimeMilliseconds == 0L -> { // immediately skippable ad
                            SkipProgress(
                                    skippable = true,
                                    clickable = true,
                                    progress = 0f,
                                    timeLeftMilliseconds = 1000L,
                                    timeLeft = 0
                            )
                        }
                        else -> {
                            val endTimeMilliseconds = adPlayingControlViewHandler.adSlot?.endMs
                            when {
                                endTimeMilliseconds == null -> EMPTY_SKIP_PROGRESS
                                endTimeMilliseconds == 0L -> { // skippable once the start time is reached
                                    val clickable = position >= startTimeMilliseconds
                                    SkipProgress(
                                            skippable = clickable,
                                            clickable = clickable,
                                            progress = 0f,
                                            timeLeftMilliseconds = 1000L,
                                            timeLeft = 0
                                    )
                                }
                                // Countdown window: it opens endMs before startMs. With startMs
                                // 15000 and endMs 5000 it opens at position 10000. At 12000,
                                // timeLeftMilliseconds is 3000, progress is 3000 / 5000 = 0.6 and
                                // timeLeft is 3. The button turns clickable from 15000, where
                                // progress reaches 0, and after that progress goes negative.
                                position >= startTimeMilliseconds - endTimeMilliseconds -> {
                                    val timeLeftMilliseconds = startTimeMilliseconds - position
                                    SkipProgress(
                                            skippable = true, // skip button should be visible
                                            clickable = position >= startTimeMilliseconds, // enable skip button
                                            progress = timeLeftMilliseconds.toFloat() / min(startTimeMilliseconds, endTimeMilliseconds),
                                            timeLeftMilliseconds = timeLeftMilliseconds,
                                            timeLeft = ceil(timeLeftMilliseconds.toFloat() / 1000f).toInt() // seconds shown on the call to action button
                                    )
                                }
                                else -> EMPTY_SKIP_PROGRESS
                            }
                        }
                    }
            // Turns progress into the bar fill: at position 12000 above, 1 - 0.6 = 0.4. With under
            // one second left (500 ms, which still shows timeLeft 1) or past the start, the bar is
            // full. The fixed cases carry 1000 ms and progress 0, so they land on 0.
            val managerAt = if (progress < 0f || timeLeftMilliseconds < 1000L) {
                //put the progress bar to 100 %
                1f
            } else if (progress == 0f) {
                0f
            } else {
                1 - progress
            }

            val view = adPlayingControlViewHandler.view as TvAdPlayingControlView
            view.apply {
                skipButton.visibility = if (skippable) View.VISIBLE else View.GONE
                skipButton.isClickable = clickable
                with(skipButton) {
                    // Once clickable, the button becomes focusable, takes the view's link listener
                    // and shows the skip text. Before that it is unfocusable, has no listener, and
                    // shows the countdown seconds with the computed fill.
                    if (clickable) {
                        isFocusable = true
                        setOnClickListener(view.linkClickListener)
                        this.progress = 10f
                        text = view.context.getString(R.string.player_skip_video_ad)
                    } else {
                        isFocusable = false
                        setOnClickListener(null)
                        this.progress = managerAt
                        text = view.context.getString(R.string.player_call_to_action_text, timeLeft)
                    }
                }
            }
        }
    }

    /**
     * Must follow createView, and the cast throws if controlState is not an AdControlContent. The
     * link lambda reads onSkipAdClickListener when clicked, not when bound, so a later reset turns
     * clicks into no-ops.
     */
    override fun bind(controlState: ControlState) {
        adControlContent = controlState as AdControlContent
        onSkipAdClickListener = adControlContent.onSkipAdClick
        adPlayingControlViewHandler.bind(
                mediaPlayer = playerState,
                title = context.getString(R.string.player_hide_ads_popup_message),
                linkClickListener = { onAdLinkClicked() }
        )
    }

    /**
     * Sets the ad item of the handler and clears the view's link click listener.
     */
    override fun setPlayerAdItem(playerAdItem: AdSlot) {
        adPlayingControlViewHandler.adSlot = playerAdItem
        adPlayingControlViewHandler.view.linkClickListener = null
    }

    /**
     * Drops the skip callback before resetting the handler, and stops listening to the player's
     * status if a player is set.
     */
    override fun reset() {
        clear()
        onSkipAdClickListener = null
        adPlayingControlViewHandler.reset()
        playerState?.removeStatusListener(this)
    }

    private fun onAdLinkClicked() {
        onSkipAdClickListener?.invoke()
    }

    // State of the skip button computed from the ad item's skip times.
    private data class SkipProgress(
        val skippable: Boolean,
        val clickable: Boolean,
        val progress: Float,
        val timeLeftMilliseconds: Long,
        val timeLeft: Int
    )

    /**
     * Hidden, unclickable state; its 1000 ms and zero progress make the fill come out as 0 rather
     * than full.
     */
    private companion object {
        private val EMPTY_SKIP_PROGRESS = SkipProgress(
                skippable = false,
                clickable = false,
                progress = 0f,
                timeLeftMilliseconds = 1000L,
                timeLeft = 0
        )
    }
}
