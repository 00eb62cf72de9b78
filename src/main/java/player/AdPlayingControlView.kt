package player

/**
 * A view that shows the controls of a playing ad, itself or through [adPlayingControlViewDelegate].
 */
interface AdPlayingControlView {
    val adPlayingControlViewDelegate: AdPlayingControlView2?
        get() = this as? AdPlayingControlView2
}
