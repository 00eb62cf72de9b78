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
}
