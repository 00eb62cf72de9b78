package app.datefield

import java.util.Date

/**
 * Checks a parsed date: [DateValid], or [DateInvalid] with the error text to show.
 */
interface DateValidator {
    fun validate(date: Date): DateState
}
