package epg

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Hour at which an EPG day starts: a time before it still belongs to the previous day's
 * programme, so the EPG day of a time is the calendar day of six hours earlier.
 */
private const val EPG_DAY_START_HOUR = 6L

/**
 * The EPG day holding [time]: from 06:00 of the calendar day of six hours earlier to 06:00 the
 * next day, with [time] as the current time. For example, Wednesday 03:00 gives Tuesday 06:00 to
 * Wednesday 06:00.
 */
fun epgDayOf(time: ZonedDateTime): Timeline {
    val start = time.minusHours(EPG_DAY_START_HOUR).truncatedTo(ChronoUnit.DAYS).plusHours(EPG_DAY_START_HOUR)
    return Timeline(start, start.plusDays(1), time)
}

/**
 * The same day window with [current] as its current time.
 */
fun Timeline.withCurrent(current: ZonedDateTime): Timeline = copy(current = current)
