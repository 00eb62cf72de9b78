/*
 * Suspends until the pointer lifts or the gesture is canceled, returning the up change, or null on
 * cancellation.
 */
package app.ui.pointer

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun valueMapper(scope: AwaitPointerEventScope): Any? {
    return scope.waitForUpOrCancellation()
}
