/*
 * Finishes a side-view transition for a TransitionManagerSideViewPresenter. At start it makes
 * every registered player control non-focusable. At end it commits the new side state and restores
 * each control's focus and attach state. The end step commits only if the recorded state for the
 * side still equals oldState; otherwise it cancels transitions. Each control is routed by whether
 * its side container holds a TrackSelectionView.
 */
package app.sideview

import android.content.res.Configuration
import app.player.events2.ViewHolder
import app.player2.MediaPlayerViewHolder
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter.Side
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter.SideViewState
import com.obnomex.feature.player.presentation.animation.sideview.TransitionManagerSideViewPresenter
import androidx.transition.TransitionManager
import androidx.transition.Transition
import tracks.TrackSelectionView

public class SideViewTransitionListener(
  public val presenter: TransitionManagerSideViewPresenter,
  public val side: Side,
  public val oldState: SideViewState,
  public val newState: SideViewState,
  public val onComplete: () -> Unit,
  public val host: ViewHolder
) : TransitionListenerAdapter() {
    override fun onTransitionStart(transition: Transition) {
        presenter.listeners.forEach {
            if (presenter.listeners.contains(it)) it.setFocusableViews(false)
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        // The listener detaches first so that it does not react to later runs of the same
        // transition.
        transition.removeListener(this)
        with(this@SideViewTransitionListener.presenter) {
            // If the side's recorded state no longer equals oldState, this transition's result is
            // stale, so transitions are cancelled instead of committing newState.
            if (sideStates[side] != this@SideViewTransitionListener.oldState) {
                cancelTransitions()
                return
            }
            // Any running animator is ended and the pending transition cancelled before newState
            // is stored and onComplete is called.
            animator?.end()
            animator = null
            pendingTransition?.cancel()
            pendingTransition = null
            sideStates[side] = this@SideViewTransitionListener.newState
            this@SideViewTransitionListener.onComplete()
            TransitionManager.endTransitions((this@SideViewTransitionListener.host as MediaPlayerViewHolder).rootView)
            listeners.forEach {
                if (listeners.contains(it)) {
                    if (it.isAnySideVisible()) {
                        // The container checked is RIGHT in landscape and BOTTOM otherwise. Only
                        // its first child decides the branch, and an empty or missing container
                        // counts as no TrackSelectionView.
                        if ((it.sideViewHelper.sideViewPresenter as SideViewPresenterBase).getSideContainer(
                          if (it.sideViewHelper.context.resources.configuration.orientation ==
                            Configuration.ORIENTATION_LANDSCAPE) Side.RIGHT else Side.BOTTOM
                        )?.run { if (childCount > 0) getChildAt(0) else null } is TrackSelectionView
                        ) {
                            it.trackChooserView.audioRadioGroup?.let { group -> TrackSelectionView.requestInitialFocus(group) }
                            it.onSideViewClosed()
                        } else {
                            it.sideView.requestFocus()
                            it.onDetach()
                        }
                    }
                    else {
                        if ((it.sideViewHelper.sideViewPresenter as SideViewPresenterBase).getSideContainer(
                          if (it.sideViewHelper.context.resources.configuration.orientation ==
                            Configuration.ORIENTATION_LANDSCAPE) Side.RIGHT else Side.BOTTOM
                        )?.run { if (childCount > 0) getChildAt(0) else null } is TrackSelectionView
                        ) it.onSideViewOpened()
                        else it.onAttach()
                        // After the open handling, focus is re-enabled and restoreFocus is called
                        // on the control.
                        it.setFocusableViews(true)
                        it.restoreFocus()
                    }
                }
            }
        }
    }
}
