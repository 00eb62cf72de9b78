package task

import com.obnomex.feature.player.presentation.control.AdPauseControlViewHandler

/**
 * A task of the pause-ad handler, chosen by [kind]. Kind 1 is the handler's hide task: it takes
 * the pause ad out of the pause layout (the container that PauseAdListener places the ad in).
 */
class IndexedTask(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as AdPauseControlViewHandler).container.removeAllViews()
        }
    }
}
