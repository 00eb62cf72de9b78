/*
 * Accepts a Calendar strictly earlier than the moment returned by localCalendarNow, which is
 * called again on every check; an equal instant fails.
 */
package app.validation

import form.domain.validator.ValidationError
import java.util.Calendar

class BeforeNowValidator(
    private val label: String,
    private val localCalendarNow: () -> Calendar
) : ValidationError {
    override fun getLabel(): String = label

    override fun isValid(value: Any?): Boolean {
        val calendar = value as Calendar
        return calendar.before(localCalendarNow.invoke())
    }
}
