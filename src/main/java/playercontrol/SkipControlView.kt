package playercontrol

/**
 * The skip button of the playing controls (TvPlayingControlView on TV).
 */
interface SkipControlView {
    fun setSkipButtonText(text: String?)

    fun setSkipButtonClickListener(listener: (() -> Unit)?)

    fun showSkipButton()
}
