package app.queue

import app.dispatch.BaseMediaComponent
import app.dispatch.QueueListener
import app.player.events2.LayoutMediaItem
import app.player.events2.MediaPlayerReference
import com.obnomex.feature.player.domain.queue.QueueStatus
import kotlinx.coroutines.DisposableHandle

/**
 * The items of one load, played one after the other. Each item starts with reload() and ends with
 * notifyStopped(), which moves the queue on to the next item; after the last one the queue is
 * COMPLETED. Items reach the player through playerSession and playerSettings.
 */
class PlaybackQueue : QueueListener {

    val items = ArrayList<BaseMediaComponent>()

    /**
     * Released together with the queue, in stop().
     */
    val disposables = ArrayList<DisposableHandle>()

    var playerSession: LayoutMediaItem? = null
    var playerSettings: MediaPlayerReference? = null
    var statusListener: QueueStatusListener? = null

    var status: QueueStatus? = null
        private set

    var currentItem: BaseMediaComponent? = null
        private set

    private var currentIndex = -1

    fun addItem(item: BaseMediaComponent) {
        item.queueItem = this
        items.add(item)
    }

    /**
     * Starts the queue from its first item; an item already playing is released first.
     */
    fun play() {
        releaseCurrentItem()
        currentIndex = -1
        updateStatus(QueueStatus.PLAYING)
        playNext()
    }

    fun stop() {
        releaseCurrentItem()
        currentIndex = -1
        disposables.forEach { it.dispose() }
        disposables.clear()
    }

    fun updateStatus(status: QueueStatus) {
        if (this.status != status) {
            this.status = status
            statusListener?.onQueueStatusChanged(this, status)
        }
    }

    private fun playNext() {
        releaseCurrentItem()
        currentIndex++
        val item = items.getOrNull(currentIndex)
        if (item == null) {
            updateStatus(QueueStatus.COMPLETED)
            return
        }
        currentItem = item
        item.listeners.add(this)
        item.reload()
    }

    private fun releaseCurrentItem() {
        val item = currentItem ?: return
        currentItem = null
        item.listeners.remove(this)
        item.release()
    }

    override fun onItemAdded(component: BaseMediaComponent) {}

    override fun onItemRemoved(component: BaseMediaComponent) {}

    override fun onItemResumed(component: BaseMediaComponent) {}

    /**
     * The current item has ended (notifyStopped): the next one starts.
     */
    override fun onItemPaused(component: BaseMediaComponent) {
        if (component === currentItem) {
            playNext()
        }
    }
}
