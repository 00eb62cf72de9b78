package app.fade

import android.content.Context
import android.animation.ObjectAnimator
import android.view.KeyEvent
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.accessibility.AccessibilityManager
import app.dispatch.BaseMediaComponent
import app.player.control2.ControlState
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl

abstract class AbstractControlsOverlay : PlayerKeyHandler, OnAttachStateChangeListener {
    lateinit var view: View

    @JvmField
    var contentView: View? = null

    @JvmField
    var mediaPlayer: MediaPlayerImpl? = null

    @JvmField
    var secondaryMediaPlayer: MediaPlayerImpl? = null

    lateinit var context: Context

    @JvmField
    var showAnimator: ObjectAnimator? = null

    @JvmField
    var hideAnimator: ObjectAnimator? = null

    @JvmField
    val hideTask = Runnable {
        if (isControlsEnabled && isAutoHideDue) {
            hideContent(true)
        }
    }

    /** The queue component this control serves, set by the media player that shows it. */
    var component: BaseMediaComponent? = null

    /** Shows the given state in the control's view. */
    abstract fun bind(state: ControlState)

    override fun setKeyEventSink(controlState: ControlState) {
        bind(controlState)
    }

    /** Whether the control consumes Back itself. */
    open fun isBackHandled(): Boolean = true

    /**
     * Drops the faded content when the media player removes this control, so a late auto-hide
     * finds nothing to hide.
     */
    open fun clear() {
        contentView = null
    }

    /** The control's view was attached to (onAttach) or detached from (onDetach) the window. */
    open fun onAttach() {}

    open fun onDetach() {}
    override fun detach() {
        // no-op
    }

    override fun onResume() {
        // no-op
    }

    override fun onPause() {
        // no-op
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        return false
    }

    /**
     * Resets the auto-hide timeout.
     */
    open fun rescheduleHide() {
        postHideDelayed()
    }

    override fun onKeyDown(keyEvent: KeyEvent): Boolean {
        return false
    }

    override fun reset() {
        removeHideCallbacks()
    }

    abstract val isControlsEnabled: Boolean
    abstract val isLocked: Boolean

    /**
     * Create the view of the overlay.
     *
     * @param context The context from which the view might be needed
     * @return The view
     */
    abstract fun inflateView(context: Context): View
    override fun createView(
        mediaPlayer: MediaPlayerImpl,
        secondaryMediaPlayer: MediaPlayerImpl,
    ): View {
        this.mediaPlayer = mediaPlayer
        this.secondaryMediaPlayer = secondaryMediaPlayer

        // Throws if the secondary player's viewHolder is null; the overlay's context always comes
        // from its center container.
        context = secondaryMediaPlayer.viewHolder!!.centerContainer.context
        val view = inflateView(context)
        // Attaching re-posts the auto-hide and detaching removes it, so the pending hide task
        // never runs against a detached view.
        view.addOnAttachStateChangeListener(this)
        this.view = view
        return view
    }

    final override fun onViewAttachedToWindow(v: View) {
        if (isAutoHideDue) {
            postHideDelayed()
        }
        onAttach()
    }

    final override fun onViewDetachedFromWindow(v: View) {
        removeHideCallbacks()
        onDetach()
    }

    /**
     * Determine whether the auto-hide should be post-delayed. This verifies we are not already in the process of hiding it and ensures it's indeed visible.
     */
    val isAutoHideDue: Boolean
        get() = contentView != null && contentView!!.visibility == View.VISIBLE && (hideAnimator == null || !hideAnimator!!.isRunning)

    /**
     * Use this to start post-delaying the auto-hide task. This verifies we are not already in the process of hiding it, and ensures it's indeed visible.
     */
    fun postHideDelayed() {
        // No timer is queued while content is hidden, absent or already fading out.
        if (!isAutoHideDue) return
        // Removing first keeps at most one pending hide, so repeated calls restart the timeout
        // instead of stacking.
        removeHideCallbacks()

        // Test whether touch exploration is enabled
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // With touch exploration on, controls stay 15 s instead of 5 s.
        val delay = if (accessibilityManager.isTouchExplorationEnabled) 15000L else 5000L
        view.postDelayed(hideTask, delay)
    }

    fun removeHideCallbacks() {
        view.removeCallbacks(hideTask)
    }

    /**
     * Show the content of the overlay.
     *
     * @param animated Whether content should be fade-in (a simple show() would occur otherwise)
     */
    open fun showContent(animated: Boolean) {
        if (!animated) {
            if (contentView != null) {
                contentView!!.visibility = View.VISIBLE
            }
            return
        }
        // A running fade-in is left alone rather than restarted.
        if (contentView == null || showAnimator != null && showAnimator!!.isRunning) {
            return
        }
        if (hideAnimator != null && hideAnimator!!.isRunning) {
            // Cancel also fires onAnimationEnd, which sets the view GONE with alpha 1, so the new
            // fade-in starts from 0.
            hideAnimator!!.cancel()
        }
        showAnimator = createFadeAnimator(contentView!!, true)
        showAnimator?.start()
    }

    /**
     * Hide the content of the overlay.
     *
     * @param animated Whether content should be fade-out (a simple gone() would occur otherwise)
     */
    open fun hideContent(
        animated: Boolean,
    ) {
        if (!animated) {
            if (contentView != null) {
                contentView!!.visibility = View.GONE
            }
            return
        }
        if (contentView == null || hideAnimator != null && hideAnimator!!.isRunning) {
            return
        }
        if (showAnimator != null && showAnimator!!.isRunning) {
            // Cancel fires onAnimationEnd, which resets alpha to 1, so this fade-out starts from
            // full opacity.
            showAnimator!!.cancel()
        }
        hideAnimator = createFadeAnimator(contentView!!, false)
        hideAnimator?.start()
    }

    companion object {
        @JvmStatic
        fun createFadeAnimator(view: View, fadeIn: Boolean): ObjectAnimator {
            // Get the old layer type
            val oldLayerType = view.layerType
            // A visible view fades from its current alpha, e.g. 0.4 to 1; a hidden one starts at 0
            // for fade-in, 1 for fade-out.
            val alpha =
                if (view.visibility == View.VISIBLE) view.alpha // Animation started while already visible
                else if (fadeIn) 0f else 1f
            val alpha2 = if (fadeIn) 1f else 0f
            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha, alpha2)
            animator.duration = 150L
            animator.addListener(FadeAnimatorListener(view, oldLayerType, fadeIn))
            return animator
        }
    }
}
