/*
 * Provides shared state for media players: callback and position listener lists, the current
 * resource and state, and attached components looked up by type. updateStatus is the one place
 * that records a new state, notifies every callback and starts or stops the once-per-second
 * position ticks on the main-thread handler. Ticks run only while the state is Playing or Paused
 * and a position listener is registered. reset stops playback and drops the resource, pending
 * messages and all listeners.
 */
package player.base

import android.os.Handler
import android.os.Looper
import app.player4.PlaybackHost as BlockProvider
import app.player4.MediaPlayer
import app.player4.PlaybackPositionListener
import app.player4.PlayerCallback
import app.player4.PlayerState
import app.player4.Paused
import app.player4.Playing
import app.player4.Seek
import app.player4.Stopped
import playback.resource.UriResource
import analytics.AnalyticsTrackerProvider
import java.util.concurrent.CopyOnWriteArrayList

abstract class BasePlayer : MediaPlayer {
    /**
     * Copy-on-write lists let callbacks add or remove listeners while a notification loop is
     * iterating them.
     */
    val listeners: CopyOnWriteArrayList<PlayerCallback> = CopyOnWriteArrayList()
    val statusListeners: CopyOnWriteArrayList<PlaybackPositionListener> = CopyOnWriteArrayList()
    var resource: UriResource? = null
    var status: PlayerState = Stopped
    var wasReady = false

    val components = ArrayList<BlockProvider>()

    // Each status tick reports the position to every status listener and schedules the next one 1000 ms later.
    val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == HANDLE_STATUS) {
            statusListeners.forEach { it?.onPlaybackPosition(this, position) }
            handler.sendEmptyMessageDelayed(HANDLE_STATUS, 1000L)
        }
        // Returning true only for HANDLE_STATUS marks that message as handled; any other message
        // falls through to the handler's default handling.
        msg.what == HANDLE_STATUS
    }

    override fun setEventListener(listener: AnalyticsTrackerProvider?) {}

    override fun start() {}

    override fun getDroppedFrames(): Int = 0

    override fun setDrmConfig(resource: UriResource, reset: Boolean) {
        this.resource = resource
    }

    fun addListener(listener: PlayerCallback) {
        listeners.addIfAbsent(listener)
    }

    fun addStatusListener(listener: PlaybackPositionListener) {
        // Ticks are started only by the first listener and only while Playing; later listeners
        // join the loop that is already running.
        if (statusListeners.addIfAbsent(listener) && statusListeners.size == 1 && status == Playing) {
            handler.sendEmptyMessage(HANDLE_STATUS)
        }
    }

    fun removeListener(listener: PlayerCallback) {
        listeners.remove(listener)
    }

    fun removeStatusListener(listener: PlaybackPositionListener) {
        if (statusListeners.remove(listener) && statusListeners.isEmpty()) {
            handler.removeMessages(HANDLE_STATUS)
        }
    }

    // Falls back to the player itself when it implements the requested component type.
    fun <T : BlockProvider> findComponent(c: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return components.firstOrNull { c.isInstance(it) } as T? ?: if (c.isInstance(this)) {
            @Suppress("UNCHECKED_CAST")
            return this as T
        } else null
    }

    fun addComponent(component: BlockProvider) {
        if (!components.contains(component)) {
            components.add(component)
        }
    }

    open fun updateStatus(newStatus: PlayerState) {
        // A repeated Playing counts as a change when isPlaying differs from the value saved last
        // time, e.g. status Playing, wasReady false, isPlaying now true. Seek always counts, so
        // each seek is reported, and other states count only when they differ from the current
        // one.
        val changed =
            if (newStatus == Playing) (wasReady != isPlaying || newStatus != status)
            else if (newStatus == Seek) true
            else (newStatus != status)
        if (changed) {
            status = newStatus
            wasReady = isPlaying
            val newReady = newStatus == Playing
            if (newReady || newStatus == Paused) {
                // The hasMessages check keeps a second tick loop from starting when Paused follows
                // Playing.
                if (statusListeners.isNotEmpty() && !handler.hasMessages(HANDLE_STATUS)) {
                    handler.sendEmptyMessage(HANDLE_STATUS)
                }
            } else {
                handler.removeMessages(HANDLE_STATUS)
            }
            for (listener in listeners) {
                listener.notifyReady(this, newStatus)
            }
            // The screen is kept on in every state except Paused.
            view?.keepScreenOn = newStatus != Paused
        }
    }

    override fun reset() {
        stop()
        resource = null
        handler.removeCallbacksAndMessages(null)
        listeners.clear()
        statusListeners.clear()
    }

    override fun release() {
        reset()
    }

    companion object {
        const val HANDLE_STATUS = 1
    }
}
