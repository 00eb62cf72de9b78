/*
 * Applies the result of a parental-code check to a live queue item. On success it clears the
 * pending flag, turns on autoplay, shows the live control and finishes playback on the player. On
 * failure it passes the error to MultiBranchLambda case 0.
 */
package app.dispatch

import android.content.Context
import app.core2.Result
import app.parental.PlayerEvents
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import kotlinx.coroutines.CoroutineScope

class LiveQueueItemSuspendLambda(
    private val result: Result<Unit>,
    private val queueItem: LiveQueueItem,
    private val control: PlayerEvents,
    private val context: Context
) {

    operator fun invoke(scope: CoroutineScope): Unit = invokeSuspend()

    private fun invokeSuspend() {
        val onError = MultiBranchLambda(control, context, queueItem, 0)
        when (val outcome = result) {
            is Result.Success -> {
                queueItem.parentalCodePending = false
                queueItem.autoPlay = true
                queueItem.showLiveControl()
                // The safe call skips finishing when no player is attached.
                queueItem.player?.finishPlayback()
            }
            is Result.Failure -> {
                onError(outcome.error)
            }
        }
    }
}
