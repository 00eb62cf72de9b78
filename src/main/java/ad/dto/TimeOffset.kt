/*
 * Converts a time offset string to milliseconds from plain integers, colon durations, percentages
 * of a given duration, or start/end.
 */
package ad.dto

import kotlin.math.roundToLong
import time.parseDuration

data class TimeOffset(val value: String = "") {

    /**
     * Returns a value in milliseconds corresponding to the given timeOffset string. Can be null
     */
    fun toMillis(duration: Long?): Long? = when {
        // Integer strings are returned as milliseconds; toIntOrNull gates this, so digits beyond
        // Int range fall through and end as null.
        value.toIntOrNull() != null -> value.toLong()
        value.contains(":") -> parseDuration(value)
        // For example, "25%" with duration 8000 gives 0.25f * 8000 = 2000; a null duration or an
        // unparsable or out-of-range percent yields null.
        value.endsWith("%") -> {
            duration?.let {
                value.replace("%", "")
                    .toFloatOrNull()
                    ?.takeIf { percent ->
                        percent in 0.0..100.0
                    }
                    ?.let {
                        val percentAmount = it / 100f
                        return (percentAmount * duration).roundToLong()
                    }
            }
        }

        // Returns the supplied duration, which may itself be null.
        value == "end" -> duration
        value == "start" -> 0L
        else -> null
    }
}
