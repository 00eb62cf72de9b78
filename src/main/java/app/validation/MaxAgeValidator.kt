/*
 * Checks that a date lies at least yearsBack years before today. The check builds today's midnight
 * in the selected date's time zone, moves it back by yearsBack years, and accepts dates on or
 * before that point.
 */
package app.validation

import form.domain.validator.ValidationError
import java.util.Calendar

class MaxAgeValidator(
    private val label: String,
    private val yearsBack: Int = 0,
    private val localCalendarNow: () -> Calendar
) : ValidationError {
    override fun getLabel(): String = label

    // Valid when the date is on or before today's midnight moved back by yearsBack years
    override fun isValid(value: Any?): Boolean {
        val selectedDate = value as Calendar
        val currentDate = localCalendarNow.invoke().also {
            // The zone is set before the time fields are cleared, so midnight is computed in the
            // selected date's zone.
            it.timeZone = selectedDate.timeZone
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
            // With yearsBack 18, the limit is midnight on today's date 18 years ago; a birth date
            // at that exact midnight passes.
            it.add(Calendar.YEAR, -yearsBack)
        }
        // Calendar equality also compares calendar settings, so the equal case holds only when
        // both calendars are set up alike.
        return selectedDate.before(currentDate) || selectedDate == currentDate
    }
}
