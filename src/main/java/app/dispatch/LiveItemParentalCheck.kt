/*
 * Checks the parental code for itemId on the caller's dispatcher, then passes the result, item,
 * settings and context to liveQueueItemSuspendLambda on the main thread.
 */
package app.dispatch

import android.content.Context
import app.parental.PlayerEvents
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun liveItemParentalCheck(
    liveItem: LiveQueueItem,
    itemId: String,
    settings: PlayerEvents,
    context: Context,
) {
    val result = liveItem.checkParentalCodeUseCase.checkParentalCode(itemId)
    withContext(Dispatchers.Main) {
        liveQueueItemSuspendLambda(result, liveItem, settings, context)
    }
}
