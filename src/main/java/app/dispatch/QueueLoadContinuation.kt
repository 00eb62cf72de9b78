package app.dispatch

import app.ads.AdBreakScheduler
import app.queue.PlaybackQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the queue for [position] and hands it to [controller]; failures leave the controller unchanged. */
internal suspend fun loadQueue(controller: QueuePlaybackController, position: Long) {
    // A missing time source, a null result or any exception all return without touching the
    // controller.
    try {
        val timeSource = controller.timeSource ?: return
        val result = (timeSource as AdBreakScheduler).findNextBreak(position)
        // The break is found on the controller's IO scope; the controller is changed on the main
        // thread, as its other callers change it.
        if (result != null) withContext(Dispatchers.Main) {
            // Set before setQueue, because setQueue may call resumeFromPosition, which compares
            // against this value.
            controller.queuePosition = result.first
            // An empty item list makes setQueue drop the current queue without starting anything.
            val queue = PlaybackQueue()
            for (item in result.second) {
                queue.addItem(item)
            }
            controller.setQueue(queue)
        }
    } catch (e: Exception) {
        return
    }
}
