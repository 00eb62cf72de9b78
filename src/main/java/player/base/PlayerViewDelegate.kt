/*
 * Hosts a BasePlayer for a layout. It moves the player's view into a given container, and it pairs
 * a background pause with a later resume through the wrapper component's started flag.
 */
package player.base

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.callback2.BlockLayout
import app.player.PlayerWrapper

abstract class PlayerViewDelegate : BlockLayout {
    var player: BasePlayer? = null

    fun pauseForBackground() {
        val plwr = player?.findComponent(PlayerWrapper::class.java)
        if (plwr?.player?.isPlaying == false) {
            plwr.player.stop()
            plwr.started = true
        }
    }

    fun resumeFromBackground() {
        val plwr = player?.findComponent(PlayerWrapper::class.java)
        // Resuming acts only if pauseForBackground set started, and it reapplies the stored
        // resource with reset true; with no resource the flag stays set.
        if (plwr?.started == true) {
            val media = (plwr.player as BasePlayer).resource
            if (media != null) {
                plwr.player.setDrmConfig(media, true)
                plwr.started = false
            }
        }
    }

    fun attachViewTo(playerGroup: FrameLayout) {
        val oldParent = player?.view?.parent
        if (oldParent != playerGroup) {
            player?.view?.let {
                // The view is hidden before it is moved, and nothing happens when it already sits
                // in playerGroup.
                it.visibility = View.INVISIBLE
                (oldParent as? ViewGroup)?.removeView(it)
                playerGroup.addView(it, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER))
            }
        }
    }
}
