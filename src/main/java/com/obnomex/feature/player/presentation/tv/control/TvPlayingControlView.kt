/*
 * Builds the TV player's control overlay from an inflated layout and drives it through the player
 * control interfaces it implements: title and subtitle text, four numbered icon buttons plus a
 * right-side button, a play/pause button, a skip button and a Compose seek bar. The seek bar reads
 * everything from one MutableStateFlow of SeekBarState. The progress, text, marker and
 * seek-allowed setters change that state by copying it, and the seek bar reports seeks back to the
 * registered seek listeners. Each numbered button's visibility is recomputed from three inputs
 * whenever a setter changes one of them: its drawable, its own visibility flag and the shared
 * controls-visible flag. Focusability is recomputed after visibility, because it depends on the
 * view being enabled and visible and on a shared switch. focusFirstFocusableView then moves D-pad
 * focus to the first eligible view in a fixed order.
 */
package com.obnomex.feature.player.presentation.tv.control

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import com.obnomex.tornado.player.widget.ContentAdvisoryView
import com.obnomex.tornado.player.widget.PlayPauseButton
import app.view.draw.ImageBinder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import playercontrol.PlayingControlView
import playercontrol.ProgressControlView
import player.PlayerSeekBarState as SeekBarState
import playercontrol.SkipControlView
import seekbar.OnSeekListener as SeekListener
import themes.getBackgroundColor
import themes.getGradientColor

class TvPlayingControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), PlayingControlView, ProgressControlView, SkipControlView {

    /**
     * The four numbered action buttons; each is shown only when it has a drawable, its own
     * visibility flag is set and the controls are visible (see canShowButton0 to canShowButton3).
     */
    private val button0: ImageButton
    private val button1: ImageButton
    private val button2: ImageButton
    private val button3: ImageButton
    /**
     * Shown when it has a drawable and rightSideButtonVisible is set; unlike the numbered buttons
     * it does not depend on controlsVisible.
     */
    val rightSideButton: ImageButton
    val contentView: ConstraintLayout
    val playPauseButton: PlayPauseButton
    private val titleView: TextView
    private val subtitleView: TextView
    override val skipButton: TornadoButton
    val contentAdvisoryView: ContentAdvisoryView
    private val composeView: ComposeView
    val iconView0: ImageView
    val iconView1: ImageView
    val iconView2: ImageView
    val iconView3: ImageView
    val iconView4: ImageView
    /** The title, subtitle, advisory and icons (info) and the buttons (actions), each a group in the layout. */
    val infoContainer: View
    val actionsContainer: View
    /**
     * Whether the controls are shown collapsed. The TV view has no collapsed look: the handler only
     * resets it to expanded, and nothing reads it.
     */
    var isCollapsed: Boolean = false
    private val decorativeViews: Set<View>
    /**
     * Order matters: setOf keeps insertion order, so focusFirstFocusableView tries play/pause,
     * then buttons 0 to 3, the right-side button, the seek bar and last the skip button.
     */
    private val focusableViews: Set<View>
    /**
     * Distance in pixels, read from a dimension resource, that showSkipButton moves the skip
     * button along y when the content view is not visible.
     */
    private val offsetPx: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.player_skip_button_translation_y), resources.displayMetrics
    )
    /**
     * Shared switch: a view is focusable only if this is true and the view's own state allows it;
     * setViewsFocusable changes it and recomputes every view in focusableViews.
     */
    private var viewsFocusable: Boolean = true

    /**
     * Filled by callers; each seek made on the Compose seek bar is passed to every listener in
     * this set.
     */
    override val seekListeners: MutableSet<SeekListener> = mutableSetOf()

    /**
     * Shared gate for buttons 0 to 3, set by setControlsVisible.
     */
    private var controlsVisible: Boolean = true
    /**
     * Per-button flags set by the visibility setters; true by default, so a button appears as soon
     * as it gets a drawable while the controls are visible.
     */
    private var button0Visible: Boolean = true
    private var button1Visible: Boolean = true
    private var button2Visible: Boolean = true
    private var button3Visible: Boolean = true
    private var rightSideButtonVisible: Boolean = true

    // Never set to true, so the right text is always updated.
    private var progressRightTextLocked: Boolean = false
    /**
     * Single source for the Compose seek bar; every setter changes it with update and copy, so
     * each call changes only its own fields and keeps the rest.
     */
    val state = MutableStateFlow(SeekBarState())

    init {
        // Inflates into this view with attachToRoot set, so every findViewById below finds the
        // layout's children; it must run before them.
        LayoutInflater.from(context).inflate(R.layout.view_tv_play_controls, this, true)

        // Lets children draw past this view's bounds instead of being cut off, as a translated
        // child can.
        clipChildren = false

        button0 = findViewById(R.id.primary_button)
        button1 = findViewById(R.id.secondary_button_1)
        button2 = findViewById(R.id.secondary_button_2)
        button3 = findViewById(R.id.secondary_button_3)
        rightSideButton = findViewById(R.id.right_side_button)
        contentView = findViewById(R.id.content_view)
        playPauseButton = findViewById(R.id.play_pause_button)
        titleView = findViewById(R.id.title_view)
        subtitleView = findViewById(R.id.subtitle_view)
        skipButton = findViewById(R.id.button_skip)
        contentAdvisoryView = findViewById(R.id.content_advisory_view)
        composeView = findViewById(R.id.compose_view)
        // The seek bar redraws from state; its callback passes the chosen progress to each seek
        // listener in turn.
        composeView.setContent { SeekBar(state) { progress -> seekListeners.forEach { it.onSeek(progress) } } }

        iconView0 = findViewById(R.id.icon_view_0)
        iconView1 = findViewById(R.id.icon_view_1)
        iconView2 = findViewById(R.id.icon_view_2)
        iconView3 = findViewById(R.id.icon_view_3)
        iconView4 = findViewById(R.id.icon_view_4)
        infoContainer = findViewById(R.id.info_container)
        actionsContainer = findViewById(R.id.actions_container)

        val bottomColor = context.theme.getBackgroundColor()
        val topColor = context.theme.getGradientColor()
        // Four evenly spaced colors from top to bottom, with stops at 0, 1/3, 2/3 and 1: the first
        // third fades from transparent to the gradient color, the middle third stays that color,
        // and the last third blends into the background color.
        contentView.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.TRANSPARENT,
                topColor,
                topColor,
                bottomColor
            )
        )

        decorativeViews = setOf(
            titleView,
            subtitleView,
            iconView4,
            playPauseButton,
            button0,
            button1,
            button2,
            button3,
            rightSideButton
        )

        focusableViews = setOf(
            playPauseButton,
            button0,
            button1,
            button2,
            button3,
            rightSideButton,
            composeView,
            skipButton
        )
    }

    private fun setFocusable(view: View) {
        // When seeking is not allowed, isSeekFocusable is left as it was, so setSeekAllowed(true)
        // must come first for the shared switch to reach the seek bar.
        if (view.id == R.id.compose_view) {
            // The seek bar's focusability lives in its Compose state.
            if (state.value.isSeekAllowed) {
                state.update { it.copy(isSeekFocusable = viewsFocusable) }
            }
        } else {
            view.apply {
                // INVISIBLE and GONE both count as hidden, so a hidden or disabled view drops out
                // of focus search even when the shared switch is on.
                isFocusable = viewsFocusable && isEnabled && visibility == VISIBLE
                isFocusableInTouchMode = viewsFocusable && isEnabled && visibility == VISIBLE
            }
        }
    }

    fun setViewsFocusable(focusable: Boolean) {
        viewsFocusable = focusable
        focusableViews.forEach { setFocusable(it) }
    }

    /**
     * With one value, ObjectAnimator starts from the button's current translationY and moves it to
     * offset over 150 ms, so a repeated call continues from wherever the button is.
     */
    private fun slideSkipButton(offset: Float) {
        @Suppress("USELESS_CAST")
        ObjectAnimator.ofFloat(skipButton, TRANSLATION_Y, offset as Float).apply {
            duration = 150
            start()
        }
    }

    /**
     * All three must hold; for example, a button with a drawable and its flag set stays GONE while
     * controlsVisible is false.
     */
    private fun canShowButton0() = button0.drawable != null && button0Visible && controlsVisible
    private fun canShowButton1() = button1.drawable != null && button1Visible && controlsVisible
    private fun canShowButton2() = button2.drawable != null && button2Visible && controlsVisible
    private fun canShowButton3() = button3.drawable != null && button3Visible && controlsVisible

    override fun focusFirstFocusableView() {
        // Walks focusableViews in insertion order and focuses the first view that is VISIBLE and
        // focusable; if none qualifies, focus stays where it is.
        for (view in focusableViews) {
            if (view.visibility == VISIBLE && view.isFocusable) {
                view.requestFocus()
                break
            }
        }
    }

    override fun setPlayPauseVisibility(visible: Boolean) {
        // INVISIBLE keeps the button's space in the layout; setFocusable runs afterwards because
        // it reads the new visibility.
        playPauseButton.visibility = if (!visible) INVISIBLE else VISIBLE
        setFocusable(playPauseButton)
    }

    override fun setRightSideButtonVisibility(visible: Boolean) {
        // Only records the flag; the button's visibility changes at the next setControlsVisible
        // call.
        rightSideButtonVisible = visible
    }

    override fun setNextButtonClickListener(listener: (() -> Unit)?) {}

    override fun setButton0Enabled(enabled: Boolean) {
        setButtonEnabled(button0, enabled)
    }

    override fun setButton1Enabled(enabled: Boolean) {
        setButtonEnabled(button1, enabled)
    }

    override fun setButton2Enabled(enabled: Boolean) {
        setButtonEnabled(button2, enabled)
    }

    override fun setButton3Enabled(enabled: Boolean) {
        setButtonEnabled(button3, enabled)
    }

    fun setControlsVisible(visible: Boolean) {
        // Recomputes all five buttons, then their focusability, then moves focus to the first
        // eligible view, so focus leaves buttons that were just hidden.
        controlsVisible = visible
        button0.visibility = if (canShowButton0()) VISIBLE else GONE
        button1.visibility = if (canShowButton1()) VISIBLE else GONE
        button2.visibility = if (canShowButton2()) VISIBLE else GONE
        button3.visibility = if (canShowButton3()) VISIBLE else GONE
        rightSideButton.visibility = if (rightSideButton.drawable != null && rightSideButtonVisible) VISIBLE else GONE
        listOf(button0, button1, button2, button3, rightSideButton).forEach { setFocusable(it) }
        focusFirstFocusableView()
    }

    fun setRightSideButtonDrawable(
        uri: Drawable?,
        alternateText: String?,
    ) {
        // Visibility is not recomputed here; a new or cleared drawable shows at the next
        // setControlsVisible call, while focusability uses the current visibility.
        ImageBinder.bindRightSide(rightSideButton, uri, alternateText)
        setFocusable(rightSideButton)
    }

    override fun setCastButtonVisibility(visible: Boolean) {}

    override fun setCastButton(view: View) {}

    override fun setNextButtonVisibility(visible: Boolean) {}

    override fun setSeekAllowed(isSeekAllowed: Boolean) {
        // Does not change isSeekFocusable; that changes only when setFocusable runs on the seek
        // bar, for example through setViewsFocusable.
        state.update { it.copy(isSeekAllowed = isSeekAllowed) }
    }

    override fun setProgressLeftText(text: String?) {
        // A null start text becomes empty, while a null end text is stored as null.
        state.update { it.copy(startText = text.orEmpty()) }
    }

    override fun setProgressRightText(text: String?) {
        if (!progressRightTextLocked) {
            state.update { it.copy(endText = text) }
        }
    }

    override fun setProgressMarkers(markers: List<Float>) {
        state.update { it.copy(markers = markers) }
    }

    fun updateProgress(
        position: Long,
        bufferedPosition: Long,
    ) {
        // Both positions are in milliseconds; the buffered position fills the seek bar's secondary
        // position.
        state.update { it.copy(currentPositionInMillis = position, secondaryPositionInMillis = bufferedPosition) }
    }

    fun setButton0Drawable(
        uri: Drawable?,
        alternateText: String?,
    ) {
        // Binding comes first because canShowButton0 reads the new drawable, and a null drawable
        // hides the button; focusability comes last because it reads the visibility just set.
        ImageBinder.bind(button0, uri, alternateText)
        button0.visibility = if (canShowButton0()) VISIBLE else GONE
        setFocusable(button0)
    }

    fun setButton1Drawable(
        uri: Drawable?,
        alternateText: String?,
    ) {
        ImageBinder.bind(button1, uri, alternateText)
        button1.visibility = if (canShowButton1()) VISIBLE else GONE
        setFocusable(button1)
    }

    fun setButton2Drawable(
        uri: Drawable?,
        alternateText: String?,
    ) {
        ImageBinder.bind(button2, uri, alternateText)
        button2.visibility = if (canShowButton2()) VISIBLE else GONE
        setFocusable(button2)
    }

    fun setButton3Drawable(
        uri: Drawable?,
        alternateText: String?,
    ) {
        ImageBinder.bind(button3, uri, alternateText)
        button3.visibility = if (canShowButton3()) VISIBLE else GONE
        setFocusable(button3)
    }

    override fun setButton0Visibility(visible: Boolean) {
        // Same order as the drawable setter: store the flag, recompute visibility, then
        // focusability.
        button0Visible = visible
        button0.visibility = if (canShowButton0()) VISIBLE else GONE
        setFocusable(button0)
    }

    override fun setTitleText(text: String?) {
        titleView.text = text
    }

    override fun setSubtitleText(text: String?) {
        subtitleView.text = text
    }

    override fun setSkipButtonText(text: String?) {
        skipButton.text = text
    }

    override fun setButton1Visibility(visible: Boolean) {
        button1Visible = visible
        button1.visibility = if (canShowButton1()) VISIBLE else GONE
        setFocusable(button1)
    }

    override fun setButton2Visibility(visible: Boolean) {
        button2Visible = visible
        button2.visibility = if (canShowButton2()) VISIBLE else GONE
        setFocusable(button2)
    }

    override fun setButton3Visibility(visible: Boolean) {
        button3Visible = visible
        button3.visibility = if (canShowButton3()) VISIBLE else GONE
        setFocusable(button3)
    }

    /**
     * The skip button's progress as the replay control sets it. The TV button has no progress look
     * (TornadoButton draws none), so the value is only kept for the control to read back.
     */
    private var skipProgress = 0f

    override val skipButtonProgress: Float
        get() = skipProgress

    override fun setSkipButtonProgress(progress: Float) {
        skipProgress = progress
    }

    override fun setSkipButtonClickListener(listener: (() -> Unit)?) {
        // The view always gets a listener; with a null listener a click does nothing, but the
        // button stays clickable.
        skipButton.setOnClickListener { listener?.invoke() }
    }

    override fun showSkipButton() {
        // With the content view shown, the button returns to translation 0; otherwise it moves by
        // offsetPx, is made visible and takes focus, so D-pad input goes to it.
        if (contentView.visibility == VISIBLE) {
            slideSkipButton(0f)
        } else {
            slideSkipButton(offsetPx)
            skipButton.visibility = VISIBLE
            skipButton.requestFocus()
        }
        skipButton.visibility = VISIBLE
    }

    override fun setButton0ClickListener(listener: (() -> Unit)?) {
        button0.setOnClickListener { listener?.invoke() }
    }

    override fun setButton1ClickListener(listener: (() -> Unit)?) {
        button1.setOnClickListener { listener?.invoke() }
    }

    override fun setButton2ClickListener(listener: (() -> Unit)?) {
        button2.setOnClickListener { listener?.invoke() }
    }

    override fun setButton3ClickListener(listener: (() -> Unit)?) {
        button3.setOnClickListener { listener?.invoke() }
    }

    override fun setRightSideButtonClickListener(listener: (() -> Unit)?) {
        rightSideButton.setOnClickListener { listener?.invoke() }
    }

    private fun setButtonEnabled(
        button: ImageButton,
        enabled: Boolean,
    ) {
        // The focus search runs after this button is disabled and no longer focusable.
        val wasFocused = button.isFocused
        // Here focusability follows only the shared switch and the enabled flag, not the view's
        // visibility.
        button.apply {
            isEnabled = enabled
            isFocusable = viewsFocusable && enabled
        }
        // For example, disabling a focused button0 hands focus to play/pause if that is visible
        // and focusable.
        if (!enabled && wasFocused) {
            focusFirstFocusableView()
        }
    }
}
