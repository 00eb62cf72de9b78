package app.replay.control

import android.net.Uri
import android.widget.ImageView
import replayend.ReplayClicksListener
import replayend.ReplayCountdownListener

/**
 * Kotlin form of the listed ReplayView.java: the end screens (EndControlView, ReplayEndControlView)
 * implement the listeners, the countdown's progress and duration and the main image as properties,
 * which a Java interface's accessors cannot be overridden by.
 *
 * Contract the replay control drives: visibility, reset, texts, image, progress and the click and
 * countdown listeners.
 */
interface ReplayView {
    var clicksListener: ReplayClicksListener?

    var countdownListener: ReplayCountdownListener?

    /** How far the countdown has run, in ms (0 without a countdown). */
    val countdownProgress: Long

    /** The countdown's length, in ms (0 without a countdown). */
    val countdownDuration: Long

    val mainImage: ImageView?

    fun hide()

    fun reset()

    fun setCaptionText(captionText: String?)

    fun setExtraTitleText(extraTitleText: String?)

    fun setImage(uri: Uri?, currentUrl: String?)

    fun setProgress(remainingDuration: Long, total: Long)

    fun setTitleText(titleText: String?)

    fun show()
}
