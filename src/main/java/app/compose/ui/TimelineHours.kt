/*
 * Draws a horizontal timeline with one row per hour from the timeline's start, each row split into
 * four equal quarter-hour slots that begin with a stick divider. The first slot shows the hour,
 * and the slot holding the current time shows that time centred instead. Every label writes its y
 * position in the root into the single float state provided through hourStyle, so each write
 * overwrites the last. The current time is passed down only when it lies strictly inside the
 * timeline's range.
 */
package app.compose.ui

import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import app.atom.StyledText
import app.layout.support.SharedHelpers
import app.timeline.StickStyle
import app.timeline.TimeStyle
import app.timeline.TimelineStyle

import epg.Timeline

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

// State that receives the measured position of the hour labels.
val hourStyle = staticCompositionLocalOf<MutableFloatState> { mutableFloatStateOf(0f) }
/**
 * Two-digit 24-hour hours and minutes, e.g. 09:05 or 21:30.
 */
val hourFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

@Composable
fun HourLabel(currentHour: ZonedDateTime, style: TimeStyle, modifier: Modifier = Modifier) {
    val hour = hourStyle.current
    val text = currentHour.format(hourFormatter)
    // Keyed on the provided state, so the reporter is rebuilt only when a different state is
    // provided; mode 0 makes it write the label's y position.
    val positionReporter = remember(hour) { PositionReporter(hour, 0) }

    StyledText(
        text = text,
        style = style.textStyle,
        modifier = modifier
            .onGloballyPositioned(positionReporter)
            .padding(style.padding)
            .background(style.background, style.shape)
            .padding(style.innerPadding)
    )
}

@Composable
fun HourRow(hour: ZonedDateTime, style: TimeStyle, currentStyle: TimeStyle, stick: StickStyle, modifier: Modifier, currentTime: ZonedDateTime?) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Divider(stick)
        // Index 0 is the hour's first quarter; when the current time falls in that slot, it
        // replaces the hour label and sits centred between the two equal-weight spacers.
        if(currentTime != null && SharedHelpers.isWithinQuarterHourSlot(currentTime, hour, 0)) {
            Spacer(Modifier.weight(1f))
            HourLabel(currentTime, currentStyle)
            Spacer(Modifier.weight(1f))
        }
        else HourLabel(hour, style, Modifier.padding(start = 4.dp))
    }
}

@Composable
fun HourCell(hour: ZonedDateTime, currentTime: ZonedDateTime?, style: TimeStyle, stick: StickStyle, index: Int, modifier: Modifier) {
    val isCurrentHour = currentTime != null && SharedHelpers.isWithinQuarterHourSlot(currentTime, hour, index)
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Divider(stick)
        // currentTime is checked again so it can be passed on as non-null.
        if (isCurrentHour && currentTime != null) {
            Spacer(Modifier.weight(1f))
            HourLabel(currentTime, style, Modifier)
            Spacer(Modifier.weight(1f))
        } else Spacer(Modifier.width(IntrinsicSize.Max))
    }
}

@Composable
fun DayRow(hour: ZonedDateTime, style: TimelineStyle, currentTime: ZonedDateTime?, modifier: Modifier) {
    val currentStyle = style.currentTime
    val stick = style.bigStick

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        HourRow(hour, style.startHour, currentStyle, stick, Modifier.weight(1f), currentTime)
        // HourRow fills slot 0 and these fill slots 1 to 3, all with weight 1, so each quarter
        // takes a quarter of the hour width.
        for (i in 1..3) HourCell(hour, currentTime, currentStyle, stick, i, Modifier.weight(1f))
    }
}

@Composable
fun Divider(stick: StickStyle, modifier: Modifier = Modifier) {
    Box(modifier.width(stick.width).height(stick.height).background(stick.color, stick.shape))
}

@Composable
fun Timeline(timeline: Timeline, style: TimelineStyle, modifier: Modifier = Modifier) {
    val start = timeline.start
    val end = timeline.end
    val time = timeline.current
    // A current time equal to start or end counts as outside, so no slot shows it.
    val currentTime: ZonedDateTime? = if (time.isAfter(start) && time.isBefore(end)) time else null

    Row(modifier = modifier) {
        var time = start
        // do-while draws the start hour even when end is not after start. Example: start 10:00 and
        // end 12:30 give rows at 10:00, 11:00 and 12:00; 13:00 is not before end, so the loop
        // stops.
        do {
            // One hour is 60 minute widths wide.
            val hourWidth = style.minuteWidth * 60
            DayRow(time, style, currentTime, Modifier.width(hourWidth))
            time = time.plusHours(1);
        } while (time != start && time < end)
    }
}
