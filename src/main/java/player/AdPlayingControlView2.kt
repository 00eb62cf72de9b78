package player

import android.view.View
import android.widget.ImageButton

/**
 * The controls of a playing ad: the button that leads up to the player controls and the listener
 * of the ad's link.
 */
interface AdPlayingControlView2 {
    var upButton: ImageButton?

    var linkClickListener: View.OnClickListener?
}
