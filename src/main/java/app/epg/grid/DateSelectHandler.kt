package app.epg.grid

import epg.Timeline
import androidx.compose.foundation.ScrollState

/**
 * Listener for date selection within the EPG calendar.
 *
 * Reports the current scroll value divided by [pageWidth] to [onOffsetChanged],
 * then passes the chosen date on to [onDateSelected].
 *
 * @property onOffsetChanged Receives the scaled scroll value.
 * @property scrollState Scroll state whose current value is read.
 * @property pageWidth Divisor applied to the scroll value.
 * @property onDateSelected Callback triggered with the chosen date.
 */
class DateSelectHandler(
    val onOffsetChanged: (Float) -> Unit,
    val scrollState: ScrollState,
    val pageWidth: Float,
    val onDateSelected: (Timeline) -> Unit,
) : Function1<Timeline, Unit> {

    /**
     * @param date The timeline interval for the chosen date.
     */
    override fun invoke(date: Timeline) {
        val pendingScrollOffset = scrollState.value
        // A zero pageWidth gives Infinity or NaN here rather than an exception, since this is
        // Float division. For example, 1200f / 400f reports 3.0.
        val scaledOffset = pendingScrollOffset / pageWidth
        // The offset is reported before the date is passed on.
        onOffsetChanged(scaledOffset)
        onDateSelected(date)
    }
}
