/*
 * The failed result of a date check, with its error text.
 */
package app.datefield

data class DateInvalid(val error: String): DateState()
