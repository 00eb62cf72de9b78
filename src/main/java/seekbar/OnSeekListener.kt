package seekbar

/**
 * Told when the user seeks on the playing controls' seek bar, with the sought position as a
 * fraction of the bar (0 at its start, 1 at its end). TrackChooserView's ModelHolder passes it on
 * to the control's setSideProgress.
 */
fun interface OnSeekListener {
    fun onSeek(progress: Float)
}
