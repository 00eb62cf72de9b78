package playercontrol

import com.obnomex.tornado.compose.molecule.button.TornadoButton

/**
 * The skip button of the playing controls (TvPlayingControlView on TV).
 */
interface SkipControlView {
    val skipButton: TornadoButton

    fun focusFirstFocusableView()

    fun setSkipButtonText(text: String?)

    fun setSkipButtonClickListener(listener: (() -> Unit)?)

    fun showSkipButton()

    /** The skip button's progress, 0 to 1, that the replay control restores when it shows again. */
    val skipButtonProgress: Float

    fun setSkipButtonProgress(progress: Float)
}
