/*
 * Parses a period string into a localized label, returning null when parsing fails or every unit
 * is zero.
 */
package app.premium3

import app.premium2.StringResourceLookup
import time.Period

internal fun String.resolveLabel(
    resourceProvider: StringResourceLookup
): String? {
    return try {
        val period = Period.fromString(this)
        with(period) {
            when {
                // Checked from days up; days absorb weeks and months absorb years, so 1 week 3
                // days gives formatDays(10) and 1 year 6 months gives formatMonths(18).
                days > 0 -> resourceProvider.formatDays(period.weeks * 7 + days)
                weeks > 0 -> resourceProvider.formatWeeks(weeks)
                months > 0 -> resourceProvider.formatMonths(years * 12 + months)
                years > 0 -> resourceProvider.formatYears(years)
                else -> null
            }
        }
    } catch (e: IllegalArgumentException) {
        null
    }
}
