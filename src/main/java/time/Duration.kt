/*
 * Converts between clock-style duration strings and milliseconds. parseDuration checks the text
 * against a regex, reads hours, minutes and seconds from the colon-separated parts, and adds any
 * fraction as milliseconds. formatDuration goes the other way and splits a Long in the given unit
 * into hours, minutes and seconds. formatMillis fixes that unit to milliseconds.
 */
package time

import java.util.concurrent.TimeUnit

/**
 * Either in format "hh:mm:ss.ms", "hh:mm:ss", "mm:ss.ms" or "mm:ss"
 */
fun parseDuration(duration: String): Long? =
    if (duration.matches("^\\d{2}:\\d{2}(:\\d{2})?(\\.\\d{1,3})?$".toRegex())) {
        val values = duration.split(":")
        // The regex allows at most one dot, so this split has two parts only when a fraction is
        // present.
        val msValue = duration.split(".")

        val hours: Long
        val minutes: Long
        val seconds: Long

        when (values.size) {
            3 -> {
                hours = values[0].toLong()
                minutes = values[1].toLong()
                seconds = values[2].substringBefore(".").toLong()
            }
            2 -> {
                hours = 0
                minutes = values[0].toLong()
                seconds = values[1].substringBefore(".").toLong()
            }
            else -> return null
        }

        // The fraction is padded on the right, so "01:02:03.5" reads 500 ms and totals 3600000 +
        // 120000 + 3000 + 500 = 3723500.
        val ms = if (msValue.size == 2) msValue[1].padEnd(3, '0').toLong() else 0L

        TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(seconds) + ms
    } else {
        null
    }

fun Long.formatDuration(timeUnit: TimeUnit): String {
    val hours = timeUnit.toHours(this)
    // Minutes and seconds are remainders after the larger units. For 3723500 ms this gives 1 hour,
    // 62 - 60 = 2 minutes and 3723 - 3600 - 120 = 3 seconds, which formats as "1:02:03";
    // sub-second parts are dropped.
    val minutes = timeUnit.toMinutes(this) - TimeUnit.HOURS.toMinutes(hours)
    val seconds =
        timeUnit.toSeconds(this) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)

    return buildString {
        // Hours are left out when zero and are not padded, so 65000 ms formats as "01:05".
        if (hours > 0) append(hours).append(':')
        append(minutes.toString().padStart(2, '0')).append(':')
            .append(seconds.toString().padStart(2, '0'))
    }
}

fun Long.formatMillis(): String = formatDuration(TimeUnit.MILLISECONDS)
