package control

import android.view.ViewGroup
import player.sideview.SideViewAnimator
import tracks.TrackSelectionView

/**
 * A player control that listens to the side view presenter (TrackChooserView on TV): it gives up
 * focus while a side view opens and takes it back when the side view closes.
 */
interface PlayerControl {
    val sideViewHelper: SideViewAnimator
    val trackChooserView: TrackSelectionView
    val sideView: ViewGroup

    fun isAnySideVisible(): Boolean

    fun setFocusableViews(focusable: Boolean)

    /**
     * Whether the playing controls take the user's input while a side view shows.
     */
    fun setInteractive(interactive: Boolean)

    /**
     * Gives focus back to the playing controls once the side view is closed.
     */
    fun restoreFocus()

    fun onSideViewOpened()

    fun onSideViewClosed()

    fun onAttach()

    fun onDetach()

    fun hideSide()
}
