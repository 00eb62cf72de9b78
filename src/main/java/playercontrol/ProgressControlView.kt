package playercontrol

import seekbar.OnSeekListener

/**
 * The progress part of the playing controls (TvPlayingControlView on TV): the seek bar with its
 * texts and markers, and the listeners told of the user's seeks.
 */
interface ProgressControlView {
    val seekListeners: MutableSet<OnSeekListener>

    fun setSeekAllowed(isSeekAllowed: Boolean)

    fun setProgressLeftText(text: String?)

    fun setProgressRightText(text: String?)

    fun setProgressMarkers(markers: List<Float>)
}
