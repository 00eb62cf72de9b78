/*
 * Final end screen for a replay, with a gradient background and a single play button. It runs no
 * countdown: the countdown values are 0, mainImage is null, and most ReplayView calls do nothing.
 * Clicking play first reports the replay to the tagging plan when the entity type and id are
 * known. Then, through the timer state's delegate, it returns the control to its default state and
 * rewinds the current content to the start. The listener must be a ReplayEndCallbacks, or the
 * click throws on the cast.
 */
package com.obnomex.feature.player.presentation.tv.control.replay

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.replayTimecode
import replayend.ReplayClicksListener
import app.replay.control.ReplayEndCallbacks as ReplayControlListener
import replayend.ReplayCountdownListener
import app.replay.control.ReplayView
import themes.resolvePlayerReplayFinalColor1
import themes.resolvePlayerReplayFinalColor2
import themes.resolvePlayerReplayFinalColor3

class ReplayEndControlView : ConstraintLayout, ReplayView {
    private val playButton: View

    override var clicksListener: ReplayClicksListener? = null
    override var countdownListener: ReplayCountdownListener? = null

    override val countdownDuration: Long
        get() = 0L

    override val countdownProgress: Long
        get() = 0L

    override val mainImage: ImageView?
        get() = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_player_replay_final_end, this, true)
        val color1 = resolvePlayerReplayFinalColor1(context.theme)
        val color2 = resolvePlayerReplayFinalColor2(context.theme)
        val color3 = resolvePlayerReplayFinalColor3(context.theme)
        // The colors run 1, 2, 3, 3, 2, 1 from top to bottom, so both edges use color1 and the
        // middle band uses color3.
        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(color1, color2, color3, color3, color2, color1))

        playButton = findViewById<View>(R.id.view_player_replay_final_play).also {
            it.setOnClickListener {
                // Clicks do nothing until clicksListener is set.
                clicksListener?.let { listener ->
                    val replayControl = (listener as ReplayControlListener).replayControl
                    val content = replayControl.currentContent
                    // The replay click is reported only when both the entity type and the entity id
                    // are present.
                    if (content?.entityType != null && content.entityId != null) {
                        // Reports the entity type and id, its analytics, and a timecode derived
                        // from the current player state.
                        replayControl.controlTaggingPlan.onRowRendered(
                            content.entityType,
                            replayControl.currentContent?.entityId!!,
                            replayControl.currentContent?.analytics,
                            replayTimecode(replayControl.playerState))
                    }
                    // Replays the current content from the end screen
                    replayControl.nextVideoTimer?.let { endScreenState ->
                        val callbackControl = (endScreenState.endScreenViewDelegate as ReplayControlListener).replayControl
                        // Dismisses the end screen (back to the playing control, focus on the
                        // controls), then rewinds and plays the current content. Without a player
                        // nothing restarts.
                        callbackControl.setDisplayedChild(TvReplayControl.DEFAULT_STATE)
                        // Makes the controls focusable again after the end screen is dismissed.
                        callbackControl.setFocusableViews(true)
                        callbackControl.playerState?.let { playbackController ->
                            playbackController.seekTo(0L)
                            // Called after the seek to position 0, so it acts on the rewound
                            // content.
                            playbackController.finishPlayback()
                        }
                    }
                }
            }
        }
    }

    /**
     * This screen has no countdown, so progress updates are ignored, consistent with
     * countdownDuration being 0.
     */
    override fun setProgress(remainingDuration: Long, total: Long) = Unit

    override fun show() {
        // Gives the play button focus so it receives key input as soon as the screen shows.
        playButton.requestFocus()
    }

    /**
     * Nothing to clear on hide, because this screen holds no image, text or animation.
     */
    override fun hide() = Unit

    override fun setImage(uri: Uri?, currentUrl: String?) = Unit

    override fun setTitleText(titleText: String?) = Unit

    override fun setCaptionText(captionText: String?) = Unit

    override fun setExtraTitleText(extraTitleText: String?) = Unit

    fun setDetailsText(detailsText: String?) = Unit

    override fun reset() = Unit
}
