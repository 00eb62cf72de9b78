/*
 * Suspends while scrolling scrollState back by 60 × cacheValue pixels.
 */
package app.epg.grid

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

suspend fun scrollBackwardSuspend(scrollState: ScrollState, cacheValue: Float) {

    scrollState.scrollBy(-60 * cacheValue)

}
