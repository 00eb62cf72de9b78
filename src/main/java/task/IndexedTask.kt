package task

import com.obnomex.feature.player.presentation.control.AdPauseControlViewHandler

/**
 * A task posted on a handler; [index] picks what it does to its [owner]. Index 1 hides the pause
 * ad of an AdPauseControlViewHandler by emptying its container.
 */
class IndexedTask(val owner: Any, val index: Int) : Runnable {

    override fun run() {
        when (index) {
            1 -> (owner as AdPauseControlViewHandler).container.removeAllViews()
        }
    }
}
