/*
 * Scrolls the grid to a chosen hour of the day, or to the current time, and then runs the callback
 * held in onScrollFinished after the scroll call returns; a null hour does nothing.
 */
package app.epg.grid

import epg.Timeline
import java.time.temporal.ChronoUnit
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

suspend fun EpgScrollToHourEffect(
    selectedHour: Int?,
    listState: ScrollState,
    day: Timeline,
    itemWidth: Float,
    hourWidth: Float,
    totalWidth: Float,
    onScrollFinished: MutableState<() -> Unit>,
) {
    if (selectedHour != null) {
        // 25 lies outside the hours of a day and selects the current time instead.
        if (selectedHour == 25) {
            scrollToCurrentTime(listState, day, itemWidth, hourWidth, totalWidth)
        } else {
            // For example, hour 9 on a day starting at 06:30 gives 09:00 of that same date.
            val targetTime = day.start
                .truncatedTo(ChronoUnit.HOURS)
                .withHour(selectedHour)
            scrollToTime(listState, day, targetTime, itemWidth)
        }
        onScrollFinished.value()
    }
}
