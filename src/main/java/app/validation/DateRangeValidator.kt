/*
 * Accepts a Calendar strictly between two bounds that are fixed when the validator is built, so an
 * instance kept around keeps the "now" of its creation.
 */
package app.validation

import form.domain.validator.ValidationError
import java.util.Calendar

class DateRangeValidator(
    private val label: String,
    localCalendarNow: () -> Calendar
) : ValidationError {
    /**
     * Captured once here, not on every call to isValid.
     */
    private val upperBound: Calendar = localCalendarNow.invoke()
    /**
     * Starts from the default-zone current time and changes only the year, so month, day and time
     * of day follow the moment of construction.
     */
    private val lowerBound: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, 1875)
    }

    override fun getLabel(): String = label

    // Both bounds are exclusive
    override fun isValid(value: Any?): Boolean {
        val calendar = value as Calendar
        return calendar > lowerBound && calendar < upperBound
    }

    companion object {
    }
}
