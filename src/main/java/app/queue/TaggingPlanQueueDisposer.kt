package app.queue

import com.obnomex.component.analytics.player.PlayerTaggingPlan
import kotlinx.coroutines.DisposableHandle

/**
 * Tells the player tagging plan that the queue's session is released when the queue is disposed.
 */
class TaggingPlanQueueDisposer(val playerTaggingPlan: PlayerTaggingPlan) : DisposableHandle {
    override fun dispose() {
        playerTaggingPlan.onRelease(null, null, null)
    }
}
