/*
 * Holds a start, an end and a current instant, all zoned date-times.
 */
package epg

import java.time.ZonedDateTime

data class Timeline(
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val current: ZonedDateTime
)
