/*
 * End-of-content screen where a poster's progress bar counts down to the next content. setProgress
 * starts an ObjectAnimator that drives the COUNTDOWN_PROGRESS property from a start fraction to 1.
 * That property writes the fraction into the poster as a value out of 10000.
 * cancelCountdownAnimation stops the animator and drops it, and countdownProgress and
 * countdownDuration read from it. Clicking the poster clears the countdown and navigates to the
 * next content through the replay control reached from clicksListener.
 */
package com.obnomex.feature.player.presentation.tv.control.replay

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Property
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnomex.tornado.tv.template.poster.Poster
import kotlin.math.min
import app.resources.PosterFactory
import replayend.ReplayClicksListener
import app.replay.control.ReplayEndCallbacks as ReplayControlListener
import replayend.ReplayCountdownListener
import app.replay.control.ReplayEndAnimatorListener
import app.replay.control.ReplayView
import app.view.setTextOrHide

class EndControlView : ConstraintLayout, ReplayView {
    private val poster: Poster
    private val captionTextView: TextView

    /**
     * Null whenever no countdown is active. countdownProgress and countdownDuration then both
     * report 0.
     */
    var countdownAnimator: ObjectAnimator? = null

    override var clicksListener: ReplayClicksListener? = null
    override var countdownListener: ReplayCountdownListener? = null

    override val countdownProgress: Long
        get() = countdownAnimator?.currentPlayTime ?: 0L

    override val countdownDuration: Long
        get() = countdownAnimator?.duration ?: 0L

    override val mainImage: ImageView
        get() = poster.imageView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_player_replay_end, this, true)
        val posterViewContainer = findViewById<FrameLayout>(R.id.view_player_replay_end_countdown)
        poster = (PosterFactory.createPosterWithDefaults()
                .createTemplate(posterViewContainer) as Poster)
                .apply {
                    setOnClickListener {
                        // Clicks are ignored until clicksListener is set. The listener must be a
                        // ReplayEndCallbacks, or the cast below throws.
                        clicksListener?.let { listener ->
                            val replayControl = (listener as ReplayControlListener).replayControl
                            // Clears the countdown before switching content. (This version of the
                            // player has no "next requested" mark on the playback controller.)
                            cancelCountdownAnimation()
                            setCountdownProgress(0.0f)
                            // Starts the next content when there is one
                            replayControl.nextVideoTimer?.let { endScreenState ->
                                endScreenState.playerControl?.let { nextContent ->
                                    val callback = endScreenState.endScreenViewDelegate
                                    val target = nextContent.target
                                    // The control that navigates comes from the timer state's own
                                    // delegate, not from the listener that received the click.
                                    val nextControl = (callback as ReplayControlListener).replayControl
                                    // Leaves the end screen (focus back on the controls), then
                                    // opens the next video as a tap.
                                    nextControl.setFocusableViews(true)
                                    nextControl.trackAndNavigate(target, true, false)
                                }
                            }
                        }
                    }
                    // The poster's view fills the countdown container.
                    posterViewContainer.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }
        captionTextView = findViewById(R.id.view_player_replay_end_seasoncaption)
    }

    override fun setProgress(remainingDuration: Long, total: Long) {
        // Clamps the animation length to the remaining time. For example, remaining 5000 and total
        // 3000 give 3000, so the bar starts at (5000-3000)/5000 = 0.4. With total 10000 it lasts
        // 5000 and starts at 0.
        val totalDuration = min(total, remainingDuration)
        cancelCountdownAnimation()
        // A linear run from the start fraction to 1.0 makes the bar fill at a steady rate and end
        // full exactly when the time runs out.
        val animator = ObjectAnimator.ofFloat(this, COUNTDOWN_PROGRESS, (remainingDuration - totalDuration) / remainingDuration.toFloat(), 1.0f).apply {
            duration = totalDuration
            interpolator = LinearInterpolator()
            addListener(ReplayEndAnimatorListener(this@EndControlView))
        }
        // Stored before start so countdownProgress and cancelCountdownAnimation can reach the
        // animator while it runs.
        countdownAnimator = animator
        animator.start()
    }

    override fun show() {
        // Gives the poster focus so it receives key input.
        poster.view.requestFocus()
    }

    /**
     * Stops any countdown, empties the bar, and clears the poster image. The last call sets the
     * bar to 0 of 10000 directly.
     */
    override fun hide() {
        cancelCountdownAnimation()
        setCountdownProgress(0.0f)
        cancelCountdownAnimation()
        setImage(null, null)
        poster.setProgress(0, 10_000, null, null)
    }

    override fun setImage(uri: Uri?, currentUrl: String?) {
        poster.setImage(uri, currentUrl)
    }

    fun cancelCountdownAnimation() {
        // Does nothing when no animator exists. Setting the field to null makes the countdown
        // getters fall back to 0.
        countdownAnimator?.run {
            clearAnimation()
            cancel()
            removeAllListeners()
            countdownAnimator = null
        }
    }

    override fun setTitleText(titleText: String?) {
        poster.setTitleText(titleText)
    }

    override fun setCaptionText(captionText: String?) {
        captionTextView.setTextOrHide(captionText)
    }

    override fun setExtraTitleText(extraTitleText: String?) {
        poster.setExtraTitleText(extraTitleText)
    }

    fun setDetailsText(detailsText: String?) {
        poster.setDetailsText(detailsText)
    }

    override fun reset() {
        cancelCountdownAnimation()
    }

    private fun setCountdownProgress(progress: Float) {
        // Scales the 0 to 1 fraction onto a bar of 10000. For example, 0.4 becomes 4000.
        poster.setProgress((progress * 10000).toInt(), 10_000, null, null)
    }

    companion object {
        /**
         * The animated property. Each value set by the animator is forwarded to
         * setCountdownProgress.
         */
        private val COUNTDOWN_PROGRESS = object : Property<EndControlView, Float>(Float::class.java, "countdownProgress") {
            override fun get(view: EndControlView): Float = 0f

            override fun set(view: EndControlView, value: Float) {
                view.setCountdownProgress(value)
            }
        }
    }
}
