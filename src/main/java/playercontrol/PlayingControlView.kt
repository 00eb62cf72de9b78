package playercontrol

import android.view.View

/**
 * The buttons and texts of the playing controls (TvPlayingControlView on TV): play/pause, four
 * numbered buttons, the right-side button, next and cast, and the title lines.
 */
interface PlayingControlView {
    fun setPlayPauseVisibility(visible: Boolean)

    fun setRightSideButtonVisibility(visible: Boolean)

    fun setRightSideButtonClickListener(listener: (() -> Unit)?)

    fun setNextButtonVisibility(visible: Boolean)

    fun setNextButtonClickListener(listener: (() -> Unit)?)

    fun setCastButtonVisibility(visible: Boolean)

    fun setCastButton(view: View)

    fun setButton0Enabled(enabled: Boolean)

    fun setButton1Enabled(enabled: Boolean)

    fun setButton2Enabled(enabled: Boolean)

    fun setButton3Enabled(enabled: Boolean)

    fun setButton0Visibility(visible: Boolean)

    fun setButton1Visibility(visible: Boolean)

    fun setButton2Visibility(visible: Boolean)

    fun setButton3Visibility(visible: Boolean)

    fun setButton0ClickListener(listener: (() -> Unit)?)

    fun setButton1ClickListener(listener: (() -> Unit)?)

    fun setButton2ClickListener(listener: (() -> Unit)?)

    fun setButton3ClickListener(listener: (() -> Unit)?)

    fun setTitleText(text: String?)

    fun setSubtitleText(text: String?)
}
