/*
 * Adds a queue of items that can take over from the main player. setQueue installs a non-empty
 * queue, and resumeFromPosition starts it once playback reaches queuePosition, detaching the main
 * player's session. While hasActiveQueue is true, playback calls such as setPlaying,
 * notifyStarted, notifyReady, reload, pauseRendering and isInteractive go to the queue or its
 * current item instead of the base. When the queue reports COMPLETED, onQueueStatusChanged drops
 * it and attaches the main player again. Queues are loaded on coroutineScope, and loadQueue
 * switches to the main thread before changing this controller.
 */
package app.dispatch

import app.ads.AdBreakScheduler
import app.ads.AdBreakTransformer
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.queue.PlaybackQueue
import app.player4.MediaPlayer
import app.player4.PlayerState
import app.player4.Playing
import app.player4.Seek
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.player.domain.queue.QueueStatus
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptor
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import app.queue.QueueStatusListener
import callbacks.LayoutListener
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import player.base.BasePlayer

abstract class QueuePlaybackController(dispatcherProvider: DispatcherProvider, descriptor: SplashDescriptor?, val playerConfig: PlayerConfig, val playerTaggingPlan: LayoutListener, val bag: Bag?, val timeSource: AdBreakTransformer?) : AbstractPlaybackController(descriptor) {

    /**
     * Position at which the pending queue should start; reset to 0 once it starts or after a seek.
     */
    @Transient
    var queuePosition: Long = 0L
    var queueJob: Job? = null
    var currentQueue: PlaybackQueue? = null
    /**
     * Set only when a queue actually starts playing; a queue that is set but not yet started does
     * not count as active.
     */
    var queueReady: Boolean = false
    /**
     * The SupervisorJob keeps one failed child from cancelling the others; release cancels the
     * whole scope.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val playerEventListener: PlayerEventListener = PlayerEventListener(this, 0)
    val queueStatusListener: QueueStatusListener = QueueStatusListener { _, status -> onQueueStatusChanged(status) }

    fun hasActiveQueue(): Boolean {
        return this.currentQueue != null && this.queueReady
    }

    /**
     * For null, the old queue's listener is cleared before it is stopped, so statuses it reports
     * while stopping no longer reach this controller.
     */
    fun setQueue(t: PlaybackQueue?) {
        if (t == null) {
            val old = this.currentQueue
            if (old != null) {
                old.statusListener = null
                old.stop()
                old.playerSession = null
                old.playerSettings = null
            }
            this.currentQueue = null
            return
        }
        // An empty queue leaves no queue set.
        this.currentQueue = null
        if (t.items.size > 0) {
            t.playerSettings = this.playbackController
            t.playerSession = this.getPlayer()
            t.statusListener = this.queueStatusListener
            this.currentQueue = t
            val player = this.boundPlayer
            if (player != null) {
                // Tries to start the queue at once, using the player's latency as the current
                // position.
                this.resumeFromPosition(player.latency)
            }
        }
    }

    /**
     * With queuePosition 10000, position 9200 is 800 short and starts the queue; 8500 is 1500
     * short and waits. markPlayed runs even when no queue is set. The order matters: rendering is
     * cleared and the session detached before queueReady is set and the queue plays.
     */
    open fun resumeFromPosition(position: Long) {
        val lastPos = this.queuePosition
        // The queue starts once playback is past its position or less than a second before it.
        if (position > lastPos || lastPos - position <= 1000L) {
            val timeSource = this.timeSource
            if (timeSource != null) {
                (timeSource as AdBreakScheduler).markPlayed(lastPos)
            }
            val queue = this.currentQueue
            if (queue != null) {
                super.notifyStarted()
                this.startRendering()
                this.detachPlayer()
                this.queueReady = true
                queue.play()
                this.queuePosition = 0L
            }
        }
    }

    /**
     * The listener is removed on every state other than Playing and added back on Playing, so it
     * is registered only while playing. The player must be a BasePlayer for the casts to succeed.
     */
    override fun notifyReady(player: MediaPlayer?, status: PlayerState) {
        super.notifyReady(player, status)
        val isPlaying = status == Playing
        val listener = this.playerEventListener
        if (!isPlaying) {
            (player as BasePlayer).removeStatusListener(listener)
        }
        if (status == Playing) {
            (player as BasePlayer).addStatusListener(listener)
            return
        }
        if (status == Seek) {
            this.queuePosition = 0L
        }
    }

    /**
     * Without an active queue this always reports false and does not ask the base class.
     */
    override fun isInteractive(): Boolean {
        if (this.hasActiveQueue()) {
            val current = this.currentQueue?.currentItem as? PlaybackStateListener
            if (current != null) {
                return current.isInteractive()
            }
        }
        return false
    }

    /**
     * Loading is cancelled before anything is torn down, so no loadQueue result can install a
     * queue afterwards. The queue is cleared last, after the base release.
     */
    override fun release() {
        this.queueJob?.cancel()
        this.queueJob = null
        this.coroutineScope.cancel()
        super.release()
        this.setQueue(null)
    }

    /**
     * The current item must be a PlaybackStateListener for the cast to succeed.
     */
    override fun setPlaying(playing: Boolean) {
        if (this.hasActiveQueue()) {
            val current = this.currentQueue?.currentItem
            (current as PlaybackStateListener).setPlaying(playing)
            return
        }
        super.setPlaying(playing)
    }

    /**
     * The queue is cleared first, so pauseRendering and notifyReady then take their no-queue
     * paths. resumeOnStart stays true only while the main player is attached and restarted.
     */
    open fun onQueueStatusChanged(status: QueueStatus?) {
        if (status == QueueStatus.COMPLETED) {
            this.queueReady = false
            this.setQueue(null)
            this.resumeOnStart = true
            if (this.isNotInPip()) {
                this.pauseRendering()
            }
            this.attachPlayer()
            this.notifyReady()
            this.boundPlayer?.finishPlayback()
            this.resumeOnStart = false
            this.playerTaggingPlan.onBagUpdated(this.bag)
        }
    }

    override fun onDetach() {
        super.onDetach()
        val player = this.boundPlayer
        if (player != null) {
            (player as BasePlayer).removeStatusListener(this.playerEventListener)
        }
    }

    /**
     * Only a PLAYING queue is paused and its item notified; in any other queue status the call is
     * dropped, and the base is not notified.
     */
    final override fun notifyStarted() {
        if (this.hasActiveQueue()) {
            val queue = this.currentQueue
            if (queue != null && queue.status == QueueStatus.PLAYING) {
                queue.updateStatus(QueueStatus.PAUSED)
                queue.currentItem?.notifyStarted()
            }
            return
        }
        super.notifyStarted()
    }

    /**
     * A PAUSED queue with no current item is marked COMPLETED instead of resumed.
     */
    final override fun notifyReady() {
        if (this.hasActiveQueue()) {
            val queue = this.currentQueue
            if (queue != null && queue.status == QueueStatus.PAUSED) {
                queue.updateStatus(QueueStatus.PLAYING)
                val item = queue.currentItem
                if (item != null) {
                    item.notifyReady()
                    return
                }
                queue.updateStatus(QueueStatus.COMPLETED)
            }
            return
        }
        super.notifyReady()
    }

    override fun reload() {
        if (this.hasActiveQueue()) {
            this.currentQueue?.play()
            return
        }
        super.reload()
    }

    /**
     * Without an active queue this calls playWithoutQueue, not the base pause.
     */
    override fun pauseRendering() {
        if (this.hasActiveQueue()) {
            val current = this.currentQueue?.currentItem as? AbstractMediaComponent
            current?.pauseRendering()
            return
        }
        this.playWithoutQueue()
    }

    /**
     * Needs the player to be a MediaPlayerImpl; clears its current renderer.
     */
    final override fun startRendering() {
        val p = this.getPlayer()
        if (p != null) {
            (p as MediaPlayerImpl).clearRenderer()
        }
    }

    /**
     * Skipped entirely while a queue is active.
     */
    final override fun refreshPlayback() {
        if (!this.hasActiveQueue()) {
            super.refreshPlayback()
        }
    }

    /**
     * Called by pauseRendering whenever no queue is active.
     */
    abstract fun playWithoutQueue()
}
