package skipcontrol

import playercontrol.SkipControlView

/**
 * Holds the skip button's view and the two skip actions (intro, outro) of the content. The
 * platform handler fills and shows the button for the range the position is in.
 */
abstract class BaseControlViewHandler : SkipControlViewHandler {
    var view: SkipControlView? = null
    var isSkipButtonShown = false
    var onFirstRangeSkip: Function0<*>? = null
    var onSecondRangeSkip: Function0<*>? = null

    val skipIntroListener: () -> Unit = { onFirstRangeSkip?.invoke() }
    val skipOutroListener: () -> Unit = { onSecondRangeSkip?.invoke() }

    abstract fun showSkipIntro()

    abstract fun showSkipOutro()

    fun showFirstRangeSkip() = showSkipIntro()

    fun showSecondRangeSkip() = showSkipOutro()
}
