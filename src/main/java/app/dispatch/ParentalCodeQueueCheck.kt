/*
 * Checks the parental code for typeCode on the caller's dispatcher, then on the main thread either
 * lets the queue item continue through onSuccess or hands the failure's throwable to
 * onParentalCodeFailure.
 */
package app.dispatch

import android.content.Context
import app.core2.Result
import app.parental.PlayerEvents
import com.obnomex.feature.player.domain.queue.item.ParentalCodeQueueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun parentalCodeQueueCheck(
    GETVALUE: ParentalCodeQueueItem,
    typeCode: String,
    GETACTION: PlayerEvents,
    context: Context,
) {
    val GVALUE = GETVALUE.checkParentalCodeUseCase.checkParentalCode(typeCode)

    withContext(Dispatchers.Main) {
        when (GVALUE) {
            is Result.Success -> {
                GETVALUE.onSuccess()
            }
            is Result.Failure -> {
                onParentalCodeFailure(GETACTION, context, GETVALUE, GVALUE.throwable)
            }
        }
    }
}
