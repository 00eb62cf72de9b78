package skipcontrol

import app.fade.BookmarkData
import playercontrol.SkipControlView

/**
 * Holds the skip button's view, the content's two skip ranges and their skip actions. The first
 * range is the outro (ending credits), the second the intro, as the replay actions run them. The
 * platform handler fills and shows the button for the range the position is in.
 */
abstract class BaseControlViewHandler : SkipControlViewHandler {
    var view: SkipControlView? = null
    var isSkipButtonShown = false
    var onFirstRangeSkip: Function0<*>? = null
    var onSecondRangeSkip: Function0<*>? = null
    var firstRange: BookmarkData? = null
    var secondRange: BookmarkData? = null

    val skipIntroListener: () -> Unit = { onSecondRangeSkip?.invoke() }
    val skipOutroListener: () -> Unit = { onFirstRangeSkip?.invoke() }

    abstract fun showSkipIntro()

    abstract fun showSkipOutro()

    fun showFirstRangeSkip() = showSkipOutro()

    fun showSecondRangeSkip() = showSkipIntro()
}
