/*
 * Base for queue components: it keeps the queue item link, a set of queue listeners and a main
 * thread handler. Its notify and reload methods fan out to QueueListener callbacks. The player
 * session, context and playback controller are all read through queueItem, so each is null until a
 * queue item with those values is set.
 */
package app.dispatch

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.player.events2.LayoutMediaItem
import app.player.events2.MediaPlayerReference
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptor
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import app.queue.PlaybackQueue
import java.util.concurrent.CopyOnWriteArraySet

abstract class BaseMediaComponent(val descriptor: SplashDescriptor? = null) {

    var queueItem: PlaybackQueue? = null

    /**
     * A copy-on-write set, so listeners can be added or removed during the forEach loops below,
     * and adding the same listener twice keeps one entry.
     */
    val listeners = CopyOnWriteArraySet<QueueListener>()

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Starts true. A subclass sets it again on play and checks it before posting a stop on
     * completion.
     */
    var isAttached: Boolean = true

    /**
     * Passing null removes every pending callback and message posted through mainHandler.
     */
    open fun release() {
        mainHandler.removeCallbacksAndMessages(null)
        listeners.clear()
    }

    open fun onDetach() {}

    open fun notifyStarted() {
        listeners.forEach { listener -> listener.onItemAdded(this) }
    }

    open fun notifyReady() {
        listeners.forEach { listener -> listener.onItemRemoved(this) }
    }

    /**
     * onDetach runs before the listeners hear onItemPaused.
     */
    fun notifyStopped() {
        onDetach()
        listeners.forEach { listener -> listener.onItemPaused(this) }
    }

    open fun setDescriptor(descriptor: SplashDescriptor?) {
        if (descriptor != null) {
            (getPlayer() as MediaPlayerImpl?)?.showSplash(descriptor)
        }
    }

    /**
     * Listeners are told first, then the renderer is cleared, and setDescriptor runs last so an
     * override can rely on the cleared renderer.
     */
    open fun reload() {
        listeners.forEach { listener -> listener.onItemResumed(this) }
        (getPlayer() as MediaPlayerImpl?)?.clearRenderer()
        setDescriptor(descriptor)
    }

    val context: Context?
        get() = (getPlayer() as MediaPlayerImpl?)?.context

    fun getPlayer(): LayoutMediaItem? {
        return queueItem?.playerSession
    }

    val playbackController: MediaPlayerReference?
        get() = queueItem?.playerSettings
}
