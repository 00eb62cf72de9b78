package dates

import java.time.ZonedDateTime

/**
 * Whether this time falls on the calendar day of six hours ago, in its own zone: the day of the
 * EPG day running now, since an EPG day runs from 06:00 to 06:00.
 */
val ZonedDateTime.isSameDayAsSixHoursAgo: Boolean
    get() = toLocalDate() == ZonedDateTime.now(zone).minusHours(6).toLocalDate()
