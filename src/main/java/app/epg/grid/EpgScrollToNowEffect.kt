package app.epg.grid

import epg.Timeline
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.ScrollState

/**
 * If [fullWidthScroll] is true, this effect will scroll to the current time. Otherwise, if [relativeScroll] is set,
 * it will scroll to the position [relativeScroll] scaled by [itemWidth].
 *
 */
suspend fun EpgScrollToNowEffect(
    fullWidthScroll: Boolean,
    listState: ScrollState,
    day: Timeline,
    itemWidth: Float,
    hourWidth: Float,
    totalWidth: Float,
    relativeScroll: Float?,
) {
    // Full-width scroll takes precedence. With neither set, nothing scrolls.
    when {
        fullWidthScroll -> {
            scrollToCurrentTime(listState, day, itemWidth, hourWidth, totalWidth)
        }
        relativeScroll != null -> {
            // E.g. 2.5 × 100 = 250. The animation runs by the difference from the current
            // position, so it lands at 250.
            val targetScroll = (relativeScroll * itemWidth).toInt()
            val delta = targetScroll - listState.value
            listState.animateScrollBy(delta.toFloat())
        }
    }
}
