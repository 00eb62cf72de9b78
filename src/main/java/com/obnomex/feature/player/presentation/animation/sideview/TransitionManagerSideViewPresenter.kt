/*
 * Shows and hides the player's right and bottom side panels, either at once or through an androidx
 * TransitionManager scene change, and tracks each side's state in an EnumMap. updateSide and
 * setSideVisible both lead into animateSide. That method records the transitioning or final state,
 * arms a delayed transition on the player root, and then runs the layout-changing update action so
 * the change is animated. After that it notifies side listeners and, when animating, adds a
 * one-shot pre-draw runnable on the side container. cancelTransitions drops the held animator and
 * pending animation, and reset clears every state.
 */
package com.obnomex.feature.player.presentation.animation.sideview

import android.animation.Animator
import android.animation.TimeInterpolator
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import app.animation.CancellableAnimation
import app.player.events2.ViewHolder
import app.player2.MediaPlayerViewHolder
import app.sideview.SideViewAnimationRunnable
import app.sideview.SideViewPresenterBase
import app.sideview.SideViewResetAction
import app.sideview.SideViewShowAction
import app.sideview.SideViewTransitionListener
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter.Side
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter.SideViewState
import common.SideViewHideAction
import androidx.core.view.OneShotPreDrawListener
import javax.inject.Inject
import java.util.EnumMap
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import panel.SideViewUpdateAction
import transition.slide.SlideTransition

class TransitionManagerSideViewPresenter constructor(
    @JvmField val transitionDuration: Long, @JvmField val transitionInterpolator: TimeInterpolator,
    @JvmField val preferLegacyAnimation: Boolean
) : SideViewPresenterBase() {

    /**
     * A side with no entry reads as HIDDEN through getState, and reset empties the map so every
     * side reads as HIDDEN again.
     */
    val sideStates = EnumMap<Side, SideViewState>(Side::class.java)
    /**
     * cancelTransitions cancels and nulls this and pendingTransition before each animated change
     * adds its pre-draw runnable.
     */
    @JvmField var animator: Animator? = null
    @JvmField var pendingTransition: CancellableAnimation? = null

    /**
     * The injected constructor uses 250 ms, an accelerate-decelerate interpolator and
     * preferLegacyAnimation false.
     */
    @Inject
    constructor() : this(250L, AccelerateDecelerateInterpolator(), false)

    override fun getState(side: Side): SideViewState {
        return sideStates[side] ?: SideViewState.HIDDEN
    }

    /**
     * Takes the showing path (showSide true). The base class call always runs, but if there is no
     * host or side container the method returns without animating.
     */
    override fun updateSide(side: Side, size: Int, animate: Boolean) {
        super.updateSide(side, size, animate)
        val mediaPlayerViewHolder = sideHost ?: return
        val sideContainer = getSideContainer(side) ?: return
        animateSide(mediaPlayerViewHolder, side, sideContainer, true, animate,
            SideViewShowAction(mediaPlayerViewHolder, side, this, sideContainer),
            SideViewUpdateAction(side, sideContainer, size), SideViewResetAction(mediaPlayerViewHolder, 1)
        )
    }

    /**
     * Passes showSide false, so this takes the HIDING and HIDDEN states and notifies listeners
     * with false.
     */
    override fun setSideVisible(side: Side, animate: Boolean) {
        super.setSideVisible(side, animate)
        val mediaPlayerViewHolder = sideHost ?: return
        val sideContainer = getSideContainer(side) ?: return
        animateSide(mediaPlayerViewHolder, side, sideContainer, false, animate,
            SideViewShowAction(side, mediaPlayerViewHolder, this, sideContainer),
            SideViewHideAction(sideContainer, 25),
            SideViewResetAction(mediaPlayerViewHolder, 0)
        )
    }

    fun animateSide(
        mediaPlayerViewHolder: MediaPlayerViewHolder,
        side: Side,
        sideContainer: FrameLayout,
        showSide: Boolean,
        animate: Boolean,
        startAction: () -> Unit,
        updateAction: () -> Unit,
        endAction: () -> Unit
    ) {
        // For example, showSide true moves through SHOWING to SHOWN, and false moves through
        // HIDING to HIDDEN.
        val transitioningState = if (showSide) SideViewState.SHOWING else SideViewState.HIDING
        val finalState = if (showSide) SideViewState.SHOWN else SideViewState.HIDDEN
        // Only RIGHT maps to BOTTOM, and every other side, BOTTOM included, maps to RIGHT.
        val reverseSide = if (side === Side.RIGHT) Side.BOTTOM else Side.RIGHT
        val reverseSideVisible = isSideVisible(reverseSide)
        // If the other side is SHOWING or SHOWN, transitions already running on the root are ended
        // first, so they do not overlap the new one.
        if (reverseSideVisible) {
            TransitionManager.endTransitions(mediaPlayerViewHolder.rootView)
        }
        if (animate) {
            // startAction runs before the state turns transitional and before
            // beginDelayedTransition captures the start scene.
            startAction()
            sideStates[side] = transitioningState
            val transition = TransitionSet()
            transition.addTransition(AutoTransition())
            val changeBounds = ChangeBounds()
            changeBounds.addTarget(mediaPlayerViewHolder.controlsContainer)
            transition.addTransition(changeBounds)
            transition.addTransition(ChangeImageTransform())
            val gravity = if (side === Side.RIGHT) Gravity.END else Gravity.BOTTOM
            val slideTransition = SlideTransition(gravity)
            val overlayContainer = mediaPlayerViewHolder.overlayContainer
            slideTransition.addTarget(overlayContainer)
            transition.addTransition(slideTransition)
            // The side container and the overlay's children are left out of every transition in
            // the set.
            transition.excludeTarget(mediaPlayerViewHolder.sideContainer, true)
            transition.excludeChildren(overlayContainer, true)
            // Sequential ordering plays the child transitions one after another, not together.
            transition.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
            transition.setInterpolator(transitionInterpolator)
            transition.setDuration(transitionDuration)
            transition.addListener(SideViewTransitionListener(this, side, transitioningState, finalState, endAction, mediaPlayerViewHolder))
            // This captures the current layout as the start scene, and the changes made later by
            // updateAction become the end scene animated on the next frame.
            TransitionManager.beginDelayedTransition(mediaPlayerViewHolder.rootView, transition)
        } else {
            // Without animation, running transitions are ended, the state jumps straight to final,
            // and endAction runs before updateAction.
            TransitionManager.endTransitions(mediaPlayerViewHolder.rootView)
            sideStates[side] = finalState
            endAction()
        }

        // Runs in both branches, after the transition is armed, so its layout change is what gets
        // animated.
        updateAction()
        notifySideListeners(side, showSide)

        if (animate) {
            // The previous animator and pending animation are cancelled before a new listener is
            // added, and that listener fires once before the container's next draw.
            cancelTransitions()
            OneShotPreDrawListener.add(sideContainer, SideViewAnimationRunnable(sideContainer, this, mediaPlayerViewHolder, side, sideContainer, showSide))
        }
    }

    /**
     * SHOWING already counts as visible and HIDING no longer does.
     */
    fun isSideVisible(side: Side): Boolean {
        return when (getState(side)) {
            SideViewState.HIDDEN -> false
            SideViewState.HIDING -> false
            SideViewState.SHOWING -> true
            SideViewState.SHOWN -> true
        }
    }

    /**
     * With RIGHT visible, the result is root width minus the container's x offset inside the root,
     * both measured on screen; for example a root at x 0, 1920 wide, with the container at x 1500,
     * gives 420. Otherwise the result is the container width when VISIBLE, else 0. viewHolder must
     * be a MediaPlayerViewHolder on the first branch.
     */
    fun getSideOffset(viewHolder: ViewHolder, sideContainer: FrameLayout): Int {
        return if (isSideVisible(Side.RIGHT)) {
            val mediaPlayerViewHolder = viewHolder as MediaPlayerViewHolder
            val rootView: View = mediaPlayerViewHolder.rootView
            val rootViewLocation = IntArray(2)
            sideContainer.getLocationOnScreen(rootViewLocation)

            var windowLocation = IntArray(2)
            rootView.getLocationOnScreen(windowLocation)

            rootViewLocation[0] -= windowLocation[0]
            rootViewLocation[1] -= windowLocation[1]
            rootView.width - rootViewLocation[0]
        } else if (sideContainer.visibility == View.VISIBLE) {
            sideContainer.width
        } else {
            0
        }
    }

    /**
     * Fits the player view into the side container bounds, keeping the video aspect ratio,
     * and passes the resulting bounds to the given factory.
     */
    fun createBoundsAnimation(
        viewHolder: ViewHolder, animationView: View,
        ignorePlayingControlWidth: Boolean, factory: (View, Int, Int, Int, Int) -> Any?
    ): Any? {
        // Returns null without calling the factory when there is no player or player view.
        val mediaPlayer = this.mediaPlayer?.player ?: return null
        val playerView = mediaPlayer.view ?: return null
        val mediaPlayerViewHolder = viewHolder as MediaPlayerViewHolder

        val sideContainer = mediaPlayerViewHolder.sideContainer
        val videoAspectRatio = playerView.width.toFloat() / playerView.height
        val target = Rect()
        // Starts from the side container's frame in its parent's coordinates.
        target.set(sideContainer.left, sideContainer.top, sideContainer.right, sideContainer.bottom)

        if (ignorePlayingControlWidth) {
            target.right -= animationView.width
        }

        val layoutParams = sideContainer.layoutParams
        val marginLayoutParam: ViewGroup.MarginLayoutParams? = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        // Widens the right edge by the right margin when the params are MarginLayoutParams, and by
        // 0 otherwise.
        target.right += marginLayoutParam?.rightMargin ?: 0

        if (!target.equals(target)) {
            target.set(target)
        }

        val targetAspectRatio = target.width().toFloat() / target.height()

        // When the video is wider than the target, it is letterboxed: a 1920x1080 video (ratio
        // 1.78) in a 400x400 target gives padding 400 - 225 = 175, an inset of 87 at top and
        // bottom, and a 400x226 box.
        if (videoAspectRatio > targetAspectRatio) {
            val padding = (target.height() - target.width() / videoAspectRatio).coerceAtLeast(0f)
            target.inset(0, (padding / 2).toInt())
        } else {
            // When the video is narrower or equal, the same centring is done horizontally.
            val padding = (target.width() - target.height() * videoAspectRatio).coerceAtLeast(0f)
            target.inset((padding / 2).toInt(), 0)

        }

        return factory(playerView, target.left, target.top, target.right, target.bottom)
    }

    /**
     * Each field is nulled after cancel, so a second call does nothing.
     */
    fun cancelTransitions() {
        if (animator != null) {
            animator!!.cancel()
            animator = null
        }
        if (pendingTransition != null) {
            pendingTransition!!.cancel()
            pendingTransition = null
        }
    }

    override fun reset() {
        super.reset()
        sideStates.clear()
        cancelTransitions()
    }
}
