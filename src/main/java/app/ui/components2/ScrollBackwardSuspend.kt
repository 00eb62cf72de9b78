/*
 * Suspends while animating the given scroll state 100 pixels backward, returning once the
 * animation ends.
 */
package app.ui.components2

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.ScrollableState

suspend fun scrollBackwardSuspend(scrollState: ScrollableState) {
    scrollState.animateScrollBy(value = -100f)
}
