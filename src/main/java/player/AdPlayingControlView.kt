package player

import android.widget.FrameLayout

/**
 * A view that holds an ad's controls: the [container] the ad goes into and the view of the
 * playing ad's controls, [adPlayingControlViewDelegate].
 */
interface AdPlayingControlView {
    val container: FrameLayout

    val adPlayingControlViewDelegate: AdPlayingControlView2?
}
