/*
 * Base presenter for side views that finds the right-side container through a held
 * MediaPlayerViewHolder and puts views into it. When it cannot, it keeps them in pendingViews,
 * keyed by side. setSideView and updateSideState share that map: the first fills it, and the
 * second updates or drops entries while no host is set. reset clears the host, the player and the
 * map together.
 */
package app.sideview

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import app.player2.MediaPlayerViewHolder
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter.Side
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import control.PlayerControl
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter

public abstract class SideViewPresenterBase : SideViewPresenter {

    /**
     * Entries hold their view weakly, so an entry can outlive its view; updateSideState removes
     * such stale entries when it meets them.
     */
    public val pendingViews: HashMap<Side, WeakViewHolder> = HashMap()
    private val mainHandler: Handler = Handler()
    public val listeners: CopyOnWriteArraySet<PlayerControl> = CopyOnWriteArraySet<PlayerControl>()
    @JvmField public var sideHost: MediaPlayerViewHolder? = null
    public var mediaPlayer: MediaPlayerImpl? = null

    public override fun updateSide(side: Side, viewRes: Int, animate: Boolean) {
        updateSideState(side, true, viewRes)
    }

    public override fun setSideVisible(side: Side, visible: Boolean) {
        updateSideState(side, false, null)
    }

    public override fun reset() {
        sideHost = null
        mediaPlayer = null
        pendingViews.clear()
    }

    public fun getSideContainer(side: Side): FrameLayout? {
        return when {
            // Only the right side has a container; any other side, or a missing host, gives null.
            sideHost != null && side == Side.RIGHT -> sideHost!!.overlayContainer
            else -> null
        }
    }

    public fun notifySideListeners(side: Side, visible: Boolean) {
        listeners.forEach { listener ->
            if (listeners.contains(listener)) {
                listener.setFocusableViews(!visible)
                listener.setInteractive(!visible)
            }
        }
    }

    public fun setSideView(side: Side, view: View?) {
        val container = getSideContainer(side)
        // Content is replaced only when the container is empty or its first child differs from
        // view; with a null view the container is simply cleared.
        if (container != null && (container.childCount == 0 || container.getChildAt(0) != view)) {
            container.removeAllViews()
            if (view != null) container.addView(view)
        } else {
            // Keep the view until a container is available
            pendingViews[side] = WeakViewHolder().apply {
                this.view = WeakReference(view)
                res = -2
                visible = false
            }
        }
    }

    public fun updateSideState(side: Side, visible: Boolean, viewRes: Int?) {
        if (sideHost == null) {
            val pending = if (sideHost == null) {
                pendingViews[side]?.let {
                    if (it.view.get() == null) {
                        pendingViews.remove(side)
                        null
                    } else it
                }
            } else null
            pending?.apply {
                res = viewRes
                this.visible = visible
            }
        }
    }
}
